package node;

import ui.actor.Actor;

/**
 * Stand-in for the 2D engine's node view of a node: the same node as an Actor.
 */
public interface Node extends Actor {
}
