package text;

import java.util.List;

import assets.GlyphSpec;
import textures.TextureFrames;

/**
 * Stand-in for the 2D engine's bitmap font: one glyph per tile of a tiled texture; characters it
 * has no glyph for are not drawn.
 */
public class Font {
    private final TextureFrames tiles;
    private final String characters;
    private final float spacing;
    private final List<GlyphSpec> specs;

    public Font(TextureFrames tiles, String characters, float spacing, List<GlyphSpec> specs) {
        this.tiles = tiles;
        this.characters = characters;
        this.spacing = spacing;
        this.specs = specs;
    }

    /** Width of the text in pixels: each glyph's width plus the spacing between glyphs. */
    public float getWidth(String text) {
        float width = 0;
        int count = 0;
        for (char c : text.toCharArray()) {
            if (characters.indexOf(c) >= 0) {
                width += glyphWidth(c) * tiles.getWidth();
                count++;
            }
        }
        return count == 0 ? 0 : width + (count - 1) * spacing * tiles.getWidth();
    }

    private float glyphWidth(char c) {
        for (GlyphSpec spec : specs) {
            if (spec.character == c) {
                return spec.width;
            }
        }
        return 1;
    }

    public float getHeight() {
        return tiles.getHeight();
    }
}
