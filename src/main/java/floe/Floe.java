/*
 * A floe sprite that is launched, braked to rest, placed, counted down and blasted into its ice
 * shape. begin() starts a countdown of drag seconds with a spin, and activate() stops the floe and
 * restarts it at 0.5 seconds. On expiry update pops the connected group and, one second later,
 * FloeRemoveListener finishes the floe. Links are shared FloeLink objects held by both ends, which
 * collectConnected walks and detachLinks drops.
 */
package floe;

import action.LoopAction;
import action.RotateAction;

import com.evtalio.icebreakerplus.GameApp;
import com.evtalio.icebreakerplus.iceshape.IceShapeLayer;

import app.game.GameAudio;
import app.game.GameTextures;
import app.texture.TextureManager;
import config.AppConfig;
import effects.PulseRing;
import ui.event.EventSource;
import game.board2.GameScene;
import sprite.Shape;
import sprite.Sprite;
import action.DelayAction;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Abstract base for floes. A floe can be linked to others, can count down to expiry when timed,
 * and blasts its ice shape once, keeping the area it cleared.
 */
public abstract class Floe extends Sprite {

    /**
     * duration is set to drag by begin() and to 0.5 by activate(); timer grows only while timed,
     * not expired, and placed or launched.
     */
    private float timer = 0;
    private float duration = 5f;
    /**
     * Package-private so FloeRemoveListener can post and clear it; whichever of complete() or that
     * listener runs first posts it, and the null stops a second post.
     */
    Runnable onDone = null;
    private boolean launched = false;
    private boolean placed = false;

    protected boolean timed = true;
    protected boolean movable = true;
    protected float drag = 5;
    protected float speedScale = 1;
    private boolean exploded = false;
    private boolean expired = false;

    /**
     * Checked only by the expiry path: once FloeStartListener has popped the group and set it,
     * expiry does not pop again.
     */
    boolean removed = false;

    private final List links = new ArrayList();
    private int clearedArea = 0;
    private final int typeId;
    private float startX;
    private float startY;
    private final IceShapeLayer shape;
    private final int sizeIndex;
    private final int layer;

    private final EventSource spinEffect;
    private final EventSource growEffect;

    private final PulseRing animator;

    public Floe(float x, float y, int typeId, IceShapeLayer shape,
            int size, int layer) {
        // The region is looked up at typeId + 20, so TripleFloe (typeId 2) uses region 22, with a
        // buffer sized to it.
        super(x, y, GameTextures.instance.getRegion(typeId+20),
                GameTextures.instance.getBuffer(
                GameTextures.instance.getRegion(typeId+20).getWidth(),
                GameTextures.instance.getRegion(typeId+20).getHeight()));

        this.typeId = typeId;
        this.startX = posX;
        this.startY = posY;
        this.shape = shape;
        this.sizeIndex = size;
        this.layer = layer;

        setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // spinEffect runs from begin() until activate(); growEffect fires FloeStartListener two
        // seconds after activate() attaches it, unless expiry detaches it first.
        spinEffect = new LoopAction(new RotateAction(2, 0, 360));
        growEffect = new DelayAction(2, new FloeStartListener(this));

        animator = new PulseRing(this, layer);
    }

    public final int getTypeId() {
        return typeId;
    }

    @Override
    protected void update(float dt) {
        // Taken before super.update moves the sprite, so getStartX and getStartY give the position
        // at the start of this frame.
        startX = posX;
        startY = posY;

        super.update(dt);

        // timed floes expire once the countdown has run out
        if (!expired && timed && (placed || launched)) {
            timer += dt;
            if (timer >= duration) {
                if (!removed) {
                    detach(growEffect);
                    GameScene.instance.popConnected(this);
                    removed = true;
                }

                // expired keeps this block from running again while the one-second removal delay
                // plays out.
                expired = true;
                velocityX = 0;
                velocityY = 0;
                accelerationX = 0;
                accelerationY = 0;
                attach(new DelayAction(1, new FloeRemoveListener(this)));
            }
        }

        for (int i = 0; i < links.size(); i++) {
            FloeLink fl = (FloeLink) links.get(i);
            fl.update(dt, this);
        }

        animator.tick(dt);
    }

    public final void linkTo(Floe other) {
        FloeLink link = new FloeLink(this, other);
        links.add(link);
        other.links.add(link);
    }

    public final void setOnDone(Runnable runnable) {
        onDone = runnable;
    }

    /**
     * Depth-first walk that adds each reachable floe to the caller's list once; the contains
     * checks stop revisits, so cycles end. With A linked to B and B to C, starting at C adds C, B,
     * then A.
     */
    public final void collectConnected(List floes) {
        floes.add(this);

        for (int i = 0; i < links.size(); i++) {
            final FloeLink fl = (FloeLink) links.get(i);
            if (fl.first == this || floes.contains(fl.first)) {
                if (!floes.contains(fl.second)) {
                    fl.second.collectConnected(floes);
                }
            } else {
                fl.first.collectConnected(floes);
            }
        }
    }

    @Override
    public void draw(GL10 gl, AppConfig config) {
        // The pulse ring is drawn first so it sits under the sprite, and links are drawn in the
        // floe's translated frame.
        animator.render(gl, config);
        super.draw(gl, config);
        gl.glPushMatrix();
        translate(gl);
        for (int i = 0; i < links.size(); i++) {
            FloeLink fl = (FloeLink) links.get(i);
            fl.draw(gl, config, this);
        }
        gl.glPopMatrix();
    }

    // the touch area is twice the sprite size, centred on the sprite
    @Override
    public boolean contains(float x, float y) {
        // Example: with width 40 the box spans posX - 20 to posX + 60.
        float w, h;
        w = width * 2;
        h = height * 2;
        float cx = posX - (w - width) / 2;
        float cy = posY - (h - height) / 2;
        return x >= cx && x < cx + w && y >= cy && y < cy + h;
    }

    /**
     * Centre distance less half the other shape's width, tested against getBoundary();
     * isWithinBounds makes the same test against getLeftInset for the size index.
     */
    public final boolean isWithinReach(Shape floe) {
        final float dist = distanceTo(floe);
        return dist - floe.getWidth() / 2 <= getBoundary();

    }

    public float getRadius() {
        return getScaledWidth() / 2;
    }

    public final boolean isWithinBounds(Shape floe) {
        final float dist = distanceTo(floe);
        return dist - floe.getWidth() / 2
                <= TextureManager.instance.getLeftInset(sizeIndex);
    }

    public final float distanceTo(Shape floe) {
        final float x, y;
        x = posX + width / 2 - (floe.x() + floe.getWidth() / 2);
        y = posY + height / 2 - (floe.y() + floe.getHeight() / 2);
        return (float) Math.sqrt(x * x + y * y);
    }

    // the opposing acceleration brings the floe to rest after 1.5 * drag
    @Override
    public void setVelocity(float v, float w) {
        // Example: speedScale 1, drag 5 and v = 30 give acceleration -4, so speed reaches zero at
        // 7.5 seconds, while a timed floe launched by begin() expires at 5 seconds still moving at
        // 10.
        velocityX = speedScale * v;
        velocityY = speedScale * w;

        accelerationX = -velocityX / (1.5f * drag);
        accelerationY = -velocityY / (1.5f * drag);
    }

    // A bounce turns the motion round; the acceleration turns with it, so that it keeps braking.
    @Override
    public void setVelocityX(float v) {
        // A zero on either side gives a product of 0, so stopping or starting from rest leaves the
        // acceleration unchanged; activate() therefore clears it with setAcceleration.
        if (v * velocityX < 0) accelerationX = -accelerationX;
        velocityX = v;
    }

    @Override
    public void setVelocityY(float v) {
        if (v * velocityY < 0) accelerationY = -accelerationY;
        velocityY = v;
    }

    public final float getStartX() {
        return startX;
    }

    public final float getStartY() {
        return startY;
    }

    protected final float getRemainingTime() {
        return duration - timer;
    }

    public final boolean hasExploded() {
        return exploded;
    }

    public final float getBoundary() {
        return TextureManager.instance.getCenterX(sizeIndex);
    }

    public final boolean isTimed() {
        return timed;
    }

    public final boolean isMovable() {
        return movable;
    }

    public final int getLayer() {
        return layer;
    }

    public final int getClearedArea() {
        return clearedArea;
    }

    public final void complete() {
        if (onDone != null) {
            GameApp.instance.post(onDone);
            onDone = null;
        }

        detachLinks();
    }

    public final void activate() {
        setVelocityX(0);
        setVelocityY(0); setAcceleration(0, 0);
        detach(spinEffect);
        this.placed = true;

        // Untimed floes never count down, since update requires timed.
        if (timed) {
            timer = 0;
            duration = 0.5f;
            attach(growEffect);
        }

        animator.deactivate();
    }

    public final void begin() {
        launched = true;
        timer = 0;
        duration = drag;
        animator.activate();
        attach(spinEffect);
    }

    public void addEffects() {
    }

    /**
     * Runs only once: carves the shape at the floe's centre, relative to the shape's origin, and
     * keeps the area cleared.
     */
    public final void explode() {
        if (!exploded) {
            final float cx, cy;
            cx = posX + getWidth() / 2;
            cy = posY + getHeight() / 2;
            clearedArea = shape.dropBomb(sizeIndex, cx
                    - shape.x(), cy - shape.y(), false);
            exploded = true;
        }
    }

    /**
     * The loop only edits the other floe's list, so removals do not disturb iteration over this
     * floe's own list.
     */
    protected void detachLinks() {
        // each link is dropped from the floe at its other end
        for (int i = 0; i < links.size(); i++) {
            FloeLink link = (FloeLink) links.get(i);
            if (link.first != this) {
                link.first.links.remove(link);
            } else {
                link.second.links.remove(link);
            }
        }

        GameAudio.instance.playSound(4);
    }
}
