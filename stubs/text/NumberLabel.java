package text;

import ui.label.StyledLabel;

/**
 * Stand-in for the 2D engine's number label: a fixed text in the font of a font set.
 */
public class NumberLabel extends StyledLabel {
    public NumberLabel(Fonts fonts, String text) {
        super(fonts.getFont(), text);
    }
}
