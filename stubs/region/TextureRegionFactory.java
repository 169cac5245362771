package region;

import opengl.Texture;
import source.BitmapSource;
import texture.TextureRegion;

/**
 * Stand-in for the 2D engine's region factory: a region of a texture made from a bitmap.
 */
public final class TextureRegionFactory {
    private TextureRegionFactory() {
    }

    public static TextureRegion createFromSource(Texture texture, BitmapSource source, int x, int y) {
        // The texture, x and y are ignored here, unlike in the engine, which places the region
        // there.
        return new TextureRegion(source.bitmap);
    }
}
