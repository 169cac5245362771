package graphics;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the 2D engine's GL state helper: switches the depth test.
 */
public final class GLHelper {
    private GLHelper() {
    }

    public static void enableDepthTest(GL10 gl) {
        gl.glEnable(GL10.GL_DEPTH_TEST);
    }

    public static void disableDepthTest(GL10 gl) {
        gl.glDisable(GL10.GL_DEPTH_TEST);
    }
}
