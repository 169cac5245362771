package scene;

import javax.microedition.khronos.opengles.GL10;

import config.AppConfig;
import entity.Layer;

/**
 * Stand-in for the 2D engine's scroll view: a layer moved as a whole, drawn only when it is in view.
 */
public class ScrollView extends Layer {
    public ScrollView(float x, float y) {
        super(x, y);
    }

    @Override
    protected void onDraw(GL10 gl, AppConfig config) {
        if (!isCulled(config)) {
            beginDraw(gl);
            super.onDraw(gl, config);
        }
    }

    /** Sets up GL for the view's content. */
    public void beginDraw(GL10 gl) {
        setupDraw(gl);
    }

    protected void setupDraw(GL10 gl) {
        gl.glBlendFunc(blendSource, blendDestination);
    }

    /** True when the view lies outside the display. */
    protected boolean isCulled(AppConfig config) {
        return posY > config.getHeight() || posY + getScaledHeight() < 0
                || posX > config.getWidth() || posX + getScaledWidth() < 0;
    }

    /** The point, given in the parent's coordinates, in the view's own. */
    public float[] toLocalCoordinates(float x, float y) {
        return new float[] {x - posX - scrollX, y - posY - scrollY};
    }

    public float[] getCenterCoordinates() {
        return new float[] {posX + getScaledWidth() / 2, posY + getScaledHeight() / 2};
    }
}
