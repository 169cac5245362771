package ui.actor;

/**
 * Stand-in for the 2D engine's actor view of a node: its position and size.
 */
public interface Actor {
    float getX();

    float getY();

    float getWidth();

    float getHeight();
}
