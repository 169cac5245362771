package action;

import ui.action.ActionListener;
import ui.event.ChangeEvent;

/**
 * Stand-in for the 2D engine's fade-out: alpha 1 to 0.
 */
public class ZoomAction extends Color2 {
    public ZoomAction(float duration) {
        this(duration, null);
    }

    public ZoomAction(float duration, ActionListener<ChangeEvent> listener) {
        super(duration, 1f, 0f, null, listener);
    }
}
