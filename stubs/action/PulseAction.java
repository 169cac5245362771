package action;

import ui.action.ActionListener;
import ui.event.ChangeEvent;

/**
 * Stand-in for the 2D engine's fade-in: alpha 0 to 1.
 */
public class PulseAction extends Color2 {
    public PulseAction(float duration) {
        this(duration, null);
    }

    public PulseAction(float duration, ActionListener<ChangeEvent> listener) {
        super(duration, 0f, 1f, null, listener);
    }
}
