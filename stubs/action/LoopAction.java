package action;

import sprite.Widget;

/**
 * Stand-in for the 2D engine's loop: repeats its action forever, restarting it each time it ends.
 */
public class LoopAction extends Action {
    private final Action action;

    public LoopAction(Action action) {
        this.action = action;
    }

    @Override
    protected boolean advance(Widget target, float dt) {
        if (action.step(target, dt)) {
            action.reset();
        }
        return false;
    }

    @Override
    public void reset() {
        super.reset();
        action.reset();
    }
}
