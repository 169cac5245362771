package entity;

/**
 * Stand-in for the 2D engine's entity view of a node: position, depth and size.
 */
public interface Entity {
    float x();

    float y();

    float z();

    float width();

    float height();
}
