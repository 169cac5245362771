package action;

/**
 * Stand-in for the 2D engine's scale tween about a pivot, under its other name.
 */
public class ScaleAction extends ScaleAtAction {
    public ScaleAction(float duration, float from, float to, float cx, float cy) {
        super(duration, from, to, cx, cy);
    }
}
