package ease;

/**
 * Stand-in for the 2D engine's easing curve: a tween's progress t (0..1) eased out (fast, then slowing).
 */
public class Easing {
    public static final Easing INSTANCE = new Easing();

    public static Easing create() {
        return INSTANCE;
    }

    public static Easing standard() {
        return INSTANCE;
    }

    public float apply(float t) {
        return t * (2f - t);
    }
}
