package action;

import ui.action.ActionListener;
import ui.event.ChangeEvent;

/**
 * Stand-in for the 2D engine's fade-out: alpha 1 to 0.
 */
public class FadeOutAction extends AlphaAction {
    public FadeOutAction(float duration) {
        this(duration, null);
    }

    public FadeOutAction(float duration, ActionListener<ChangeEvent> listener) {
        super(duration, 1f, 0f, null, listener);
    }
}
