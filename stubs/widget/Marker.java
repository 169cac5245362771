package widget;

import sprite.Sprite;
import textures.TextureFrames;

/**
 * Stand-in for the 2D engine's marker: a tiled sprite (a star) with a square size, the strip left
 * below that square, and a draw order.
 */
public class Marker extends Sprite {
    public Marker(float x, float y, TextureFrames frames) {
        super(x, y, frames);
    }

    public float getSize() {
        return Math.min(getWidth(), getHeight());
    }

    public float getInset() {
        return getHeight() - getSize();
    }

    public void setDrawOrder(int order) {
        zIndex = order;
    }
}
