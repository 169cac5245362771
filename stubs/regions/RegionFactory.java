package regions;

import codec.StreamDecoder;
import source.BitmapTextureSource;
import texture.TextureRegion;
import textures.TextureAtlas;

/**
 * Stand-in for the 2D engine's atlas region factory and its asset decoder.
 */
public final class RegionFactory {
    private static final StreamDecoder decoder = new StreamDecoder();

    private RegionFactory() {
    }

    /** Adds a region for the bitmap to the atlas; the atlas places it when built. */
    public static TextureRegion createFromSource(TextureAtlas atlas, BitmapTextureSource source) {
        TextureRegion region = new TextureRegion(source.bitmap);
        atlas.regions.add(region);
        return region;
    }

    public static StreamDecoder getDecoder() {
        return decoder;
    }
}
