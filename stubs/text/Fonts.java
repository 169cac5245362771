package text;

/**
 * Stand-in for the 2D engine's font set handed to number labels: the font they draw with.
 */
public class Fonts {
    private final Font font;

    public Fonts(Font font) {
        this.font = font;
    }

    public Font getFont() {
        return font;
    }
}
