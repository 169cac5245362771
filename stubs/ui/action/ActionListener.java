package ui.action;

import ui.event.EventSource;

/**
 * Stand-in for the 2D engine's completion callback: called once when the action it is given to ends.
 */
public interface ActionListener<E> {
    void changed(EventSource source, E event);
}
