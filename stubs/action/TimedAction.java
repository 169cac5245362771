package action;

import ease.Easing;
import sprite.Widget;
import ui.action.ActionListener;
import ui.event.ChangeEvent;

/**
 * Stand-in for the 2D engine's timed action: runs for a duration, handing apply the (eased) progress.
 */
public abstract class TimedAction extends Action {
    private final float duration;
    private final Easing easing;
    private float elapsed;

    protected TimedAction(float duration, Easing easing, ActionListener<ChangeEvent> listener) {
        super(listener);
        this.duration = duration;
        this.easing = easing;
    }

    @Override
    protected boolean advance(Widget target, float dt) {
        elapsed += dt;
        float t = elapsed >= duration ? 1f : elapsed / duration;
        apply(target, easing == null ? t : easing.apply(t));
        return t >= 1f;
    }

    /** Sets the target's state at progress t (0..1). */
    protected abstract void apply(Widget target, float t);

    protected static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }

    @Override
    public void reset() {
        super.reset();
        elapsed = 0;
    }
}
