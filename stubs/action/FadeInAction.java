package action;

/**
 * Stand-in for the 2D engine's fade-in under its other name: alpha 0 to 1.
 */
public class FadeInAction extends PulseAction {
    public FadeInAction(float duration) {
        super(duration);
    }
}
