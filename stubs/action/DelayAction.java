package action;

import sprite.Widget;
import ui.action.ActionListener;
import ui.event.ChangeEvent;

/**
 * Stand-in for the 2D engine's delay: does nothing for its duration, then ends (and fires its listener).
 */
public class DelayAction extends TimedAction {
    public DelayAction(float duration) {
        this(duration, null);
    }

    public DelayAction(float duration, ActionListener<ChangeEvent> listener) {
        super(duration, null, listener);
    }

    @Override
    protected void apply(Widget target, float t) {
    }
}
