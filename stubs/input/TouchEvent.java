package input;

/**
 * Stand-in for the 2D engine's touch event: the action (a MotionEvent.ACTION_* code), the point
 * in display units and the pointer id.
 */
public class TouchEvent {
    private final int action;
    private final float x;
    private final float y;
    private final int pointerId;

    public TouchEvent(int action, float x, float y, int pointerId) {
        this.action = action;
        this.x = x;
        this.y = y;
        this.pointerId = pointerId;
    }

    public int getAction() {
        return action;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getPointerId() {
        return pointerId;
    }
}
