package ui.action;

import action.Action;
import action.ParallelAction;
import ui.event.ChangeEvent;

/**
 * Stand-in for the 2D engine's listened action: runs its actions together; the listener fires when all end.
 */
public class ListenedAction extends ParallelAction {
    public ListenedAction(ActionListener<ChangeEvent> listener, Action... actions) {
        super(listener, actions);
    }
}
