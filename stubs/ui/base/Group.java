package ui.base;

import entity.Layer;

/**
 * Stand-in for the 2D engine's group: a layer whose area is its given size. Its update and draw are
 * its own content; its children are updated and drawn apart from them.
 */
public class Group extends Layer {
    public Group(float x, float y) {
        super(x, y);
    }

    public Group(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public float getAreaWidth() {
        return width;
    }

    public float getAreaHeight() {
        return height;
    }
}
