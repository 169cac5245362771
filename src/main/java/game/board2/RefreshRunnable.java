/*
 * Advances the board's turn and then shows a hint, in that order.
 */
package game.board2;

class RefreshRunnable implements Runnable {

    final GameScene board;

    RefreshRunnable(GameScene scene) {
        board = scene;
    }

    @Override
    public void run() {
        board.advanceTurn();
        board.showHint();
    }
}
