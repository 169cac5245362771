package action;

import sprite.Widget;
import ui.action.ActionListener;
import ui.event.ChangeEvent;

/**
 * Stand-in for the 2D engine's parallel action: runs its actions together until all have ended.
 */
public class ParallelAction extends Action {
    private final Action[] actions;

    public ParallelAction(Action... actions) {
        this(null, actions);
    }

    public ParallelAction(ActionListener<ChangeEvent> listener, Action... actions) {
        super(listener);
        this.actions = actions;
    }

    @Override
    protected boolean advance(Widget target, float dt) {
        boolean done = true;
        for (Action a : actions) {
            if (!a.step(target, dt)) {
                done = false;
            }
        }
        return done;
    }

    @Override
    public void reset() {
        super.reset();
        for (Action a : actions) {
            a.reset();
        }
    }
}
