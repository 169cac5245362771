package assets;

/**
 * Stand-in for the 2D engine's glyph tweak: a character drawn narrower (width, as a share of the
 * tile width) and shifted down (offset, as a share of the tile height).
 */
public class GlyphSpec {
    public final char character;
    public final float width;
    public final float offset;

    public GlyphSpec(char character, float width, float offset) {
        this.character = character;
        this.width = width;
        this.offset = offset;
    }
}
