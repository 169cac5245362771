package assets;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the 2D engine's font definition: font id, the tiled texture holding one glyph per
 * tile, the characters in tile order, the spacing between glyphs (share of the tile width), and
 * per-glyph tweaks.
 */
public class FontDef {
    public final int id;
    public final int textureId;
    public final String characters;
    public final float spacing;
    public final List<GlyphSpec> glyphs = new ArrayList<>();

    public FontDef(int id, int textureId, String characters, float spacing) {
        this.id = id;
        this.textureId = textureId;
        this.characters = characters;
        this.spacing = spacing;
    }
}
