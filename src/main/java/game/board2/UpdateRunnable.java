/*
 * Runnable that advances the board's turn when run.
 */
package game.board2;

class UpdateRunnable implements Runnable {

    final GameScene board;

    UpdateRunnable(GameScene scene) {
        board = scene;
    }

    @Override
    public void run() {
        board.advanceTurn();
    }
}
