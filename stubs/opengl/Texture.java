package opengl;

import graphics.Drawable;
import texture.TextureFormat;

/**
 * Stand-in for the 2D engine's GL texture: a surface of a given size that regions are placed in.
 * A blank one also serves as the quad a widget is drawn with.
 */
public class Texture extends Drawable {
    /**
     * The options are ignored here; the engine's texture keeps them.
     */
    public Texture(int width, int height, TextureOptions options) {
        super(width, height);
    }

    public Texture(int width, int height, TextureFormat format) {
        super(width, height);
    }
}
