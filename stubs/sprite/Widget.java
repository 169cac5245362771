package sprite;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import action.Action;
import config.AppConfig;
import entity.Entity;
import graphics.Drawable;
import input.TouchEvent;
import ui.actor.Actor;
import texture.TextureRegion;
import ui.event.EventSource;

/**
 * Stand-in for the 2D engine's scene-graph node: position, size, scale, rotation, colour, velocity,
 * children and actions. Each frame the parent calls onUpdate (steps the actions, then update moves
 * the node by its velocity, then the children) and render (draw, which calls onDraw, then the
 * children).
 */
public class Widget implements Shape, Entity, Actor {
    protected float posX;
    protected float posY;
    public float width;
    public float height;
    protected float scaleX = 1;
    protected float scaleY = 1;
    protected float scaleCenterX;
    protected float scaleCenterY;
    protected float rotation;
    protected float rotationCenterX;
    protected float rotationCenterY;
    protected float red = 1;
    protected float green = 1;
    protected float blue = 1;
    protected float alpha = 1;
    protected float velocityX;
    protected float velocityY;
    protected float accelerationX;
    protected float accelerationY;
    protected int blendSource = GL10.GL_ONE;
    protected int blendDestination = GL10.GL_ONE_MINUS_SRC_ALPHA;
    protected int zIndex;
    private boolean visible = true;
    private int count;
    private final Drawable buffer;
    private Widget parent;
    private final List<Widget> children = new ArrayList<>();
    private final List<Action> actions = new ArrayList<>();

    public Widget(float x, float y) {
        this(x, y, 0, 0);
    }

    public Widget(float x, float y, float width, float height) {
        this(x, y, width, height, null);
    }

    public Widget(float x, float y, TextureRegion region) {
        this(x, y, region, null);
    }

    /** The buffer is the quad the engine would draw the region with. */
    public Widget(float x, float y, TextureRegion region, Drawable buffer) {
        this(x, y, region.getWidth(), region.getHeight(), buffer);
    }

    private Widget(float x, float y, float width, float height, Drawable buffer) {
        posX = x;
        posY = y;
        this.width = width;
        this.height = height;
        scaleCenterX = rotationCenterX = width / 2;
        scaleCenterY = rotationCenterY = height / 2;
        this.buffer = buffer;
    }

    public Drawable getBuffer() {
        return buffer;
    }

    // ---- position and size

    public float getX() {
        return posX;
    }

    public float getY() {
        return posY;
    }

    public float x() {
        return posX;
    }

    public float y() {
        return posY;
    }

    public float z() {
        return zIndex;
    }

    public void setPosition(float x, float y) {
        posX = x;
        posY = y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float width() {
        return getWidth();
    }

    public float height() {
        return getHeight();
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getScaledWidth() {
        return getWidth() * scaleX;
    }

    public float getScaledHeight() {
        return getHeight() * scaleY;
    }

    public float getDisplayWidth() {
        return getScaledWidth();
    }

    /** True when the point (in the parent's coordinates) lies on the node, scaled about its scale centre. */
    public boolean contains(float x, float y) {
        float left = posX + scaleCenterX * (1 - scaleX);
        float top = posY + scaleCenterY * (1 - scaleY);
        return x >= left && x < left + getScaledWidth() && y >= top && y < top + getScaledHeight();
    }

    public boolean overlaps(float x, float y) {
        return contains(x, y);
    }

    // ---- scale, rotation, colour

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScale(float scale) {
        setScale(scale, scale);
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setScaleXY(float scaleX, float scaleY) {
        setScale(scaleX, scaleY);
    }

    public void setScaleCenter(float x, float y) {
        scaleCenterX = x;
        scaleCenterY = y;
    }

    public void setOrigin(float x, float y) {
        setScaleCenter(x, y);
    }

    public float getOriginY() {
        return scaleCenterY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void setRotationCenter(float x, float y) {
        rotationCenterX = x;
        rotationCenterY = y;
    }

    public void setRotationOrigin(float x, float y) {
        setRotationCenter(x, y);
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setColor(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public void setBlendFunction(int source, int destination) {
        blendSource = source;
        blendDestination = destination;
    }

    public void setBlend(int source, int destination) {
        setBlendFunction(source, destination);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** An int tag the game keeps on the node. */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    // ---- motion

    public float getVelocityX() {
        return velocityX;
    }

    public float getVelocityY() {
        return velocityY;
    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }

    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }

    public void setVelocity(float velocityX, float velocityY) {
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    public void setAcceleration(float accelerationX, float accelerationY) {
        this.accelerationX = accelerationX;
        this.accelerationY = accelerationY;
    }

    /** Stops the motion. */
    public void stop() {
        setVelocity(0, 0);
        setAcceleration(0, 0);
    }

    /** Back to the plain state: no actions, no motion, opaque, unscaled, unrotated. */
    public void reset() {
        clearActions();
        stop();
        setAlpha(1);
        setScale(1);
        setRotation(0);
    }

    // ---- actions

    public void addAction(Action action) {
        actions.add(action);
    }

    /** Runs the task once, at the node's next update. */
    public void addAction(final Runnable task) {
        addAction(new Action() {
            @Override
            protected boolean advance(Widget target, float dt) {
                task.run();
                return true;
            }
        });
    }

    public void removeAction(Action action) {
        actions.remove(action);
    }

    public void clearActions() {
        actions.clear();
    }

    public void addModifier(Action action) {
        addAction(action);
    }

    public void clearModifiers() {
        clearActions();
    }

    /** Starts the action (an EventSource the game keeps) on this node. */
    public void attach(EventSource action) {
        addAction((Action) action);
    }

    public void detach(EventSource action) {
        removeAction((Action) action);
    }

    // ---- children

    public void addChild(Widget child) {
        child.detach();
        child.parent = this;
        children.add(child);
    }

    public void attachChild(Widget child) {
        addChild(child);
    }

    private void removeChild(Widget child) {
        if (children.remove(child)) {
            child.parent = null;
        }
    }

    /** Takes the node out of its parent. */
    public void detach() {
        if (parent != null) {
            parent.removeChild(this);
        }
    }

    /** Takes every child out. */
    public void detachChildren() {
        for (Widget child : new ArrayList<>(children)) {
            removeChild(child);
        }
    }

    public Widget getParent() {
        return parent;
    }

    // ---- frame hooks

    /** One frame: steps the actions, runs update, then the children. */
    public void onUpdate(float dt) {
        for (Action action : new ArrayList<>(actions)) {
            if (action.step(this, dt)) {
                actions.remove(action);
            }
        }
        update(dt);
        for (Widget child : new ArrayList<>(children)) {
            child.onUpdate(dt);
        }
    }

    public void tick(float dt) {
        onUpdate(dt);
    }

    /** The node's own update: moves it by its velocity, which changes by its acceleration. */
    protected void update(float dt) {
        velocityX += accelerationX * dt;
        velocityY += accelerationY * dt;
        posX += velocityX * dt;
        posY += velocityY * dt;
    }

    /** Draws the node (if visible) and then its children. */
    public void render(GL10 gl, AppConfig config) {
        if (visible) {
            draw(gl, config);
            gl.glPushMatrix();
            applyTransform(gl);
            for (Widget child : new ArrayList<>(children)) {
                child.render(gl, config);
            }
            gl.glPopMatrix();
        }
    }

    public void draw(GL10 gl, AppConfig config) {
        onDraw(gl, config);
    }

    /** The node's own drawing: sets the blend and colour of its quad. */
    protected void onDraw(GL10 gl, AppConfig config) {
        gl.glBlendFunc(blendSource, blendDestination);
        gl.glColor4f(red, green, blue, alpha);
    }

    /** Moves the GL origin to the node's position. */
    public void translate(GL10 gl) {
        gl.glTranslatef(posX, posY, 0);
    }

    /** Applies position, rotation and scale about their centres. */
    public void applyTransform(GL10 gl) {
        translate(gl);
        gl.glTranslatef(rotationCenterX, rotationCenterY, 0);
        gl.glRotatef(rotation, 0, 0, 1);
        gl.glTranslatef(scaleCenterX - rotationCenterX, scaleCenterY - rotationCenterY, 0);
        gl.glScalef(scaleX, scaleY, 1);
        gl.glTranslatef(-scaleCenterX, -scaleCenterY, 0);
    }

    public void transform(GL10 gl) {
        applyTransform(gl);
    }

    // ---- touch

    /** A touch on a registered touch area, at x, y in the node's own coordinates. */
    public boolean onTouch(TouchEvent event, float x, float y) {
        return false;
    }
}
