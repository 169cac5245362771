package widgets;

import graphics.Drawable;
import sprite.Sprite;
import textures.TextureFrames;

/**
 * Stand-in for the 2D engine's image widget: a widget showing one tile of a tiled region.
 */
public class ImageWidget extends Sprite {
    public ImageWidget(float x, float y, TextureFrames frames) {
        super(x, y, frames);
    }

    public ImageWidget(float x, float y, TextureFrames frames, Drawable buffer) {
        super(x, y, frames, buffer);
    }
}
