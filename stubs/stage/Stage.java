package stage;

import config.AppConfig;
import entity.Layer;
import scenegraph.Scene;
import sprite.Widget;

/**
 * Stand-in for the 2D engine's stage: a scene of two layers (root below, top above) shown over
 * another scene, whose buttons are touch areas of the top layer.
 */
public class Stage extends Scene {
    public Stage(AppConfig display) {
        super(2);
    }

    public Layer getRoot() {
        return getLayer(0);
    }

    public Layer getTopLayer() {
        return getLayer(1);
    }

    /** Makes the widget a touch area. */
    public void addButton(Widget widget) {
        getTopLayer().registerTouchArea(widget);
    }

    /** Stops the widget taking touches; it stays shown. */
    public void removeActor(Widget widget) {
        getRoot().unregisterTouchArea(widget);
        getTopLayer().unregisterTouchArea(widget);
    }

    /** Drops a child scene left over from the last showing. */
    public void clear() {
        reset();
    }
}
