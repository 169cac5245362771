package shape;

import sprite.Widget;

/**
 * Stand-in for the 2D engine's coloured rectangle: a widget of a given size filled with its colour.
 * The last argument is the texture or quad it would be drawn with.
 */
public class ColorRect extends Widget {
    public ColorRect(float x, float y, float width, float height, Object texture) {
        super(x, y, width, height);
    }
}
