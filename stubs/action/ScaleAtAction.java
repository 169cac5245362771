package action;

import sprite.Widget;

/**
 * Stand-in for the 2D engine's scale tween about a pivot (cx, cy) in the target's own coordinates.
 */
public class ScaleAtAction extends TimedAction {
    private final float from;
    private final float to;
    private final float cx;
    private final float cy;

    public ScaleAtAction(float duration, float from, float to, float cx, float cy) {
        super(duration, null, null);
        this.from = from;
        this.to = to;
        this.cx = cx;
        this.cy = cy;
    }

    @Override
    protected void apply(Widget target, float t) {
        target.setScaleCenter(cx, cy);
        target.setScale(lerp(from, to, t));
    }
}
