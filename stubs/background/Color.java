package background;

import sprite.Widget;

/**
 * Stand-in for the 2D engine's plain background: the scene is cleared with this colour.
 */
public class Color extends Widget {
    public Color(float red, float green, float blue) {
        super(0, 0);
        setColor(red, green, blue, 1);
    }
}
