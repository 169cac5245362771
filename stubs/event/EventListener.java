package event;

import ui.action.ActionListener;

/**
 * Stand-in for the 2D engine's timer listener: the same completion callback as ActionListener.
 */
public interface EventListener<E> extends ActionListener<E> {
}
