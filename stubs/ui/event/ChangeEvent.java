package ui.event;

/**
 * Stand-in for the 2D engine's change event, handed to an ActionListener when an action ends.
 */
public class ChangeEvent {
    public static final ChangeEvent FINISHED = new ChangeEvent();
}
