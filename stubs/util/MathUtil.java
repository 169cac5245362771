package util;

/**
 * Stand-in for the 2D engine's math helpers.
 */
public final class MathUtil {
    private MathUtil() {
    }

    /** The value kept within min..max. */
    public static float clamp(float min, float max, float value) {
        return Math.max(min, Math.min(max, value));
    }
}
