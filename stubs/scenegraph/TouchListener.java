package scenegraph;

import input.TouchEvent;

/**
 * Stand-in for the 2D engine's scene touch listener: gets every touch on the scene first.
 */
public interface TouchListener {
    boolean onTouch(Scene scene, TouchEvent event);
}
