package action;

import ease.Easing;
import sprite.Widget;
import ui.action.ActionListener;
import ui.event.ChangeEvent;

/**
 * Stand-in for the 2D engine's alpha tween: the target's alpha goes from one value to another.
 */
public class AlphaAction extends TimedAction {
    private final float from;
    private final float to;

    public AlphaAction(float duration, float from, float to) {
        this(duration, from, to, null, null);
    }

    public AlphaAction(float duration, float from, float to, Easing easing) {
        this(duration, from, to, easing, null);
    }

    protected AlphaAction(float duration, float from, float to, Easing easing, ActionListener<ChangeEvent> listener) {
        super(duration, easing, listener);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(Widget target, float t) {
        target.setAlpha(lerp(from, to, t));
    }
}
