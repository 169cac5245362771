package action;

import sprite.Widget;
import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

/**
 * Stand-in for the 2D engine's action base: something that changes a widget over time. The widget
 * calls step once a frame until it returns true; the listener, if any, then fires once.
 */
public abstract class Action implements EventSource {
    protected ActionListener<ChangeEvent> listener;
    private boolean finished;

    protected Action() {
    }

    protected Action(ActionListener<ChangeEvent> listener) {
        this.listener = listener;
    }

    /** Advances by dt seconds on the target; true once the action has ended. */
    public final boolean step(Widget target, float dt) {
        if (finished) {
            return true;
        }
        if (advance(target, dt)) {
            finished = true;
            if (listener != null) {
                listener.changed(this, ChangeEvent.FINISHED);
            }
        }
        return finished;
    }

    /** One frame of work; true when done. */
    protected abstract boolean advance(Widget target, float dt);

    /** Back to the start, so that the action can run again. */
    public void reset() {
        finished = false;
    }

    public boolean isFinished() {
        return finished;
    }
}
