package action;

import ease.Easing;
import ui.action.ActionListener;
import ui.action.MoveAction;
import ui.event.ChangeEvent;

/**
 * Stand-in for the 2D engine's move under its other name: position from (fx, fy) to (tx, ty).
 */
public class MoveToAction extends MoveAction {
    public MoveToAction(float duration, float fx, float tx, float fy, float ty, ActionListener<ChangeEvent> listener) {
        super(duration, fx, tx, fy, ty, null, listener);
    }

    public MoveToAction(float duration, float fx, float tx, float fy, float ty, Easing easing) {
        super(duration, fx, tx, fy, ty, easing, null);
    }
}
