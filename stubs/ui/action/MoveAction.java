package ui.action;

import action.TimedAction;
import ease.Easing;
import entity.Layer;
import sprite.Widget;
import ui.event.ChangeEvent;

/**
 * Stand-in for the 2D engine's move: (fx, tx, fy, ty) moves the target's position; the one-axis form
 * (from, to) moves a widget's y, or a layer's scrollY.
 */
public class MoveAction extends TimedAction {
    private final boolean oneAxis;
    private final float fx;
    private final float tx;
    private final float fy;
    private final float ty;

    public MoveAction(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public MoveAction(float duration, float from, float to, ActionListener<ChangeEvent> listener) {
        super(duration, null, listener);
        oneAxis = true;
        fx = tx = 0;
        fy = from;
        ty = to;
    }

    public MoveAction(float duration, float fx, float tx, float fy, float ty) {
        this(duration, fx, tx, fy, ty, null, null);
    }

    public MoveAction(float duration, float fx, float tx, float fy, float ty, Easing easing) {
        this(duration, fx, tx, fy, ty, easing, null);
    }

    protected MoveAction(float duration, float fx, float tx, float fy, float ty, Easing easing,
            ActionListener<ChangeEvent> listener) {
        super(duration, easing, listener);
        oneAxis = false;
        this.fx = fx;
        this.tx = tx;
        this.fy = fy;
        this.ty = ty;
    }

    @Override
    protected void apply(Widget target, float t) {
        float y = lerp(fy, ty, t);
        if (!oneAxis) {
            target.setPosition(lerp(fx, tx, t), y);
        } else if (target instanceof Layer) {
            ((Layer) target).scrollY = y;
        } else {
            target.setPosition(target.getX(), y);
        }
    }
}
