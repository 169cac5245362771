package ui.label;

import sprite.Widget;
import text.Font;

/**
 * Stand-in for the 2D engine's text label: a line of text in a bitmap font, sized by the font.
 */
public class StyledLabel extends Widget {
    private final Font font;

    public StyledLabel(Font font, String text) {
        super(0, 0);
        this.font = font;
        setText(text);
    }

    public void setText(String text) {
        width = font.getWidth(text);
        height = font.getHeight();
    }
}
