package action;

import sprite.Widget;
import ui.action.ActionListener;
import ui.event.ChangeEvent;

/**
 * Stand-in for the 2D engine's vertical move: the target's y goes from one value to another.
 */
public class MoveYAction extends TimedAction {
    private final float from;
    private final float to;

    public MoveYAction(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public MoveYAction(float duration, float from, float to, ActionListener<ChangeEvent> listener) {
        super(duration, null, listener);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(Widget target, float t) {
        target.setPosition(target.getX(), lerp(from, to, t));
    }
}
