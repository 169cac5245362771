package graphics;

/**
 * Stand-in for the 2D engine's vertex buffer: the quad a widget of this size is drawn with.
 */
public class Drawable {
    public final int width;
    public final int height;

    public Drawable(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
