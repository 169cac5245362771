package action;

import ui.action.ActionListener;
import ui.event.ChangeEvent;

/**
 * Stand-in for the 2D engine's fade-in: alpha 0 to 1.
 */
public class FadeInAction extends AlphaAction {
    public FadeInAction(float duration) {
        this(duration, null);
    }

    public FadeInAction(float duration, ActionListener<ChangeEvent> listener) {
        super(duration, 0f, 1f, null, listener);
    }
}
