package opengl;

import source.BitmapSource;

/**
 * Stand-in for the 2D engine's texture factory: a texture sized to its bitmap.
 */
public final class TextureFactory {
    private TextureFactory() {
    }

    public static Texture create(BitmapSource source, TextureOptions options) {
        return new Texture(source.bitmap.getWidth(), source.bitmap.getHeight(), options);
    }
}
