package scenegraph;

import javax.microedition.khronos.opengles.GL10;

import config.AppConfig;
import entity.Layer;
import input.TouchEvent;
import sprite.Widget;

/**
 * Stand-in for the 2D engine's scene: a background and a stack of layers (the last is the top one,
 * its stage), a touch listener, and an optional child scene shown over it (modal for drawing,
 * updating or touches).
 */
public class Scene {
    private final Layer[] layers;
    private Widget background;
    private boolean backgroundEnabled = true;
    private TouchListener listener;
    private Scene child;
    private boolean modalDraw;
    private boolean modalUpdate;
    private boolean modalTouch;

    public Scene(int layerCount) {
        layers = new Layer[layerCount];
        for (int i = 0; i < layerCount; i++) {
            layers[i] = new Layer(0, 0);
        }
    }

    protected Layer getLayer(int index) {
        return layers[index];
    }

    /** The top layer. */
    public Layer getStage() {
        return layers[layers.length - 1];
    }

    /** Registers the widget as a touch area of the top layer. */
    public void addWidget(Widget widget) {
        getStage().registerTouchArea(widget);
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    public void setBackground(Widget background) {
        this.background = background;
    }

    public void setBackgroundEnabled(boolean enabled) {
        backgroundEnabled = enabled;
    }

    /** The child scene shown over this one, or null. */
    public Scene getCurrent() {
        return child;
    }

    public void activate(Scene child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        this.child = child;
        this.modalDraw = modalDraw;
        this.modalUpdate = modalUpdate;
        this.modalTouch = modalTouch;
    }

    /** Removes the child scene. */
    public void reset() {
        child = null;
    }

    public void update(float dt) {
        Scene shown = child;
        if (shown == null || !modalUpdate) {
            onUpdate(dt);
        }
        if (shown != null) {
            shown.update(dt);
        }
    }

    protected void onUpdate(float dt) {
        if (background != null) {
            background.onUpdate(dt);
        }
        for (Layer layer : layers) {
            layer.onUpdate(dt);
        }
    }

    public void draw(GL10 gl, AppConfig config) {
        if (child == null || !modalDraw) {
            if (background != null && backgroundEnabled) {
                background.render(gl, config);
            }
            for (Layer layer : layers) {
                layer.render(gl, config);
            }
        }
        if (child != null) {
            child.draw(gl, config);
        }
    }

    /**
     * The child scene gets the touch first; then the listener; then the touch areas containing the
     * point, topmost first, until one takes it.
     */
    public boolean onTouch(TouchEvent event) {
        Scene shown = child;
        if (shown != null && (shown.onTouch(event) || modalTouch)) {
            return true;
        }
        if (listener != null && listener.onTouch(this, event)) {
            return true;
        }
        for (int i = layers.length - 1; i >= 0; i--) {
            Widget[] areas = layers[i].getTouchAreas().toArray(new Widget[0]);
            for (int j = areas.length - 1; j >= 0; j--) {
                float x = event.getX();
                float y = event.getY();
                for (Widget p = areas[j].getParent(); p != null; p = p.getParent()) {
                    x -= p.getX() + (p instanceof Layer ? ((Layer) p).scrollX : 0);
                    y -= p.getY() + (p instanceof Layer ? ((Layer) p).scrollY : 0);
                }
                if (areas[j].isVisible() && areas[j].contains(x, y)
                        && areas[j].onTouch(event, x - areas[j].getX(), y - areas[j].getY())) {
                    return true;
                }
            }
        }
        return false;
    }
}
