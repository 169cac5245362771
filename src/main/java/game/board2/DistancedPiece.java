/*
 * Pairs a floe with a fixed distance value, which DistanceComparator uses for sorting.
 */
package game.board2;

import floe.Floe;

public class DistancedPiece {

    final GameScene board;
    public final Floe piece;
    public final float distance;

    public DistancedPiece(GameScene scene, Floe floe, float dist) {
        board = scene;
        piece = floe;
        distance = dist;
    }
}
