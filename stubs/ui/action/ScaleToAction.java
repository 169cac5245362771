package ui.action;

import action.TimedAction;
import sprite.Widget;

/**
 * Stand-in for the 2D engine's scale tween: the target's scale goes from one value to another.
 */
public class ScaleToAction extends TimedAction {
    private final float from;
    private final float to;

    public ScaleToAction(float duration, float from, float to) {
        super(duration, null, null);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(Widget target, float t) {
        target.setScale(lerp(from, to, t));
    }
}
