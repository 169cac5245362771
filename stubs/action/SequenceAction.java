package action;

import sprite.Widget;
import ui.action.ActionListener;
import ui.event.ChangeEvent;

/**
 * Stand-in for the 2D engine's sequence: runs its actions one after another; the listener fires at the end.
 */
public class SequenceAction extends Action {
    private final Action[] actions;
    private int index;

    public SequenceAction(Action... actions) {
        this(null, actions);
    }

    public SequenceAction(ActionListener<ChangeEvent> listener, Action... actions) {
        super(listener);
        this.actions = actions;
    }

    @Override
    protected boolean advance(Widget target, float dt) {
        // The next action starts in the same frame, at its beginning.
        while (index < actions.length && actions[index].step(target, dt)) {
            index++;
            dt = 0;
        }
        return index == actions.length;
    }

    @Override
    public void reset() {
        super.reset();
        index = 0;
        for (Action a : actions) {
            a.reset();
        }
    }
}
