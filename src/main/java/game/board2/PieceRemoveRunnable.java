/*
 * Runnable that removes a floe from both the board's flying and placed collections.
 */
package game.board2;

import floe.Floe;

class PieceRemoveRunnable implements Runnable {

    final GameScene board;
    private final Floe piece;

    PieceRemoveRunnable(GameScene gameScene, Floe floe) {
        board = gameScene;
        piece = floe;
    }

    @Override
    public void run() {
        board.flying.remove(piece);
        board.placed.remove(piece);
    }
}
