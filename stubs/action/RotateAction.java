package action;

import ease.Easing;
import sprite.Widget;

/**
 * Stand-in for the 2D engine's rotation tween, in degrees.
 */
public class RotateAction extends TimedAction {
    private final float from;
    private final float to;

    public RotateAction(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public RotateAction(float duration, float from, float to, Easing easing) {
        super(duration, easing, null);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(Widget target, float t) {
        target.setRotation(lerp(from, to, t));
    }
}
