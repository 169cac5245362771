package sprite;

/**
 * Stand-in for the 2D engine's shape view of a node: its size and top-left corner.
 */
public interface Shape {
    float getWidth();

    float getHeight();

    float x();

    float y();
}
