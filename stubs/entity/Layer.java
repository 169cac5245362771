package entity;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import config.AppConfig;
import sprite.Widget;

/**
 * Stand-in for the 2D engine's layer: a node holding children, scrolled by scrollX/scrollY, with
 * the touch areas registered on it (the last registered is the topmost). Its position is also in the
 * fields x and y.
 */
public class Layer extends Widget {
    public float x;
    public float y;
    public float scrollX;
    public float scrollY;
    private final List<Widget> touchAreas = new ArrayList<>();

    public Layer(float x, float y) {
        this(x, y, 0, 0);
    }

    public Layer(float x, float y, float width, float height) {
        super(x, y, width, height);
        this.x = x;
        this.y = y;
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        this.x = x;
        this.y = y;
    }

    public void add(Widget child) {
        addChild(child);
    }

    public void addActor(Widget child) {
        addChild(child);
    }

    public void registerTouchArea(Widget area) {
        if (!touchAreas.contains(area)) {
            touchAreas.add(area);
        }
    }

    public void addTouchable(Widget area) {
        registerTouchArea(area);
    }

    public void unregisterTouchArea(Widget area) {
        touchAreas.remove(area);
    }

    public List<Widget> getTouchAreas() {
        return touchAreas;
    }

    @Override
    protected void update(float dt) {
        super.update(dt);
        x = posX;
        y = posY;
        updateContent(dt);
    }

    /** The layer's own per-frame work. */
    protected void updateContent(float dt) {
    }

    @Override
    protected void onDraw(GL10 gl, AppConfig config) {
        super.onDraw(gl, config);
        drawBackground(gl, config);
        drawContent(gl, config);
    }

    protected void drawBackground(GL10 gl, AppConfig config) {
    }

    protected void drawContent(GL10 gl, AppConfig config) {
    }

    /** Children are drawn scrolled. */
    @Override
    public void translate(GL10 gl) {
        gl.glTranslatef(posX + scrollX, posY + scrollY, 0);
    }
}
