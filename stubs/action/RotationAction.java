package action;

/**
 * Stand-in for the 2D engine's rotation tween under its other name, in degrees.
 */
public class RotationAction extends RotateAction {
    public RotationAction(float duration, float from, float to) {
        super(duration, from, to);
    }
}
