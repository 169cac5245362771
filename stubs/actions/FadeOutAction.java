package actions;

import action.ZoomAction;
import ui.action.ActionListener;
import ui.event.ChangeEvent;

/**
 * Stand-in for the 2D engine's fade-out under its other name: alpha 1 to 0.
 */
public class FadeOutAction extends ZoomAction {
    public FadeOutAction(float duration) {
        super(duration);
    }

    public FadeOutAction(float duration, ActionListener<ChangeEvent> listener) {
        super(duration, listener);
    }
}
