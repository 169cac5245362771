package ui.event;

/**
 * Stand-in for the 2D engine's event source: whatever fires an ActionListener (every action is one).
 */
public interface EventSource {
}
