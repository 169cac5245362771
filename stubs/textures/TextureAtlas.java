package textures;

import java.util.ArrayList;
import java.util.List;

import opengl.Texture;
import opengl.TextureOptions;
import packing.TexturePacker;
import texture.TextureRegion;

/**
 * Stand-in for the 2D engine's buildable texture atlas: regions are added first, then build packs
 * them into the atlas.
 */
public class TextureAtlas extends Texture {
    public final List<TextureRegion> regions = new ArrayList<>();

    public TextureAtlas(int width, int height, TextureOptions options) {
        super(width, height, options);
    }

    public void build(TexturePacker packer) throws Exception {
        packer.pack(this);
    }
}
