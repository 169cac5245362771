package entity;

/**
 * Stand-in for the 2D engine's target view of a node: its position and size.
 */
public interface Target {
    float getX();

    float getY();

    float getWidth();

    float getHeight();
}
