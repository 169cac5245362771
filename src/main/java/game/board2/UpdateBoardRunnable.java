/*
 * Runnable that advances the board's turn when run.
 */
package game.board2;

class UpdateBoardRunnable implements Runnable {

    final GameScene board;

    UpdateBoardRunnable(GameScene scene) {
        board = scene;
    }

    @Override
    public void run() {
        board.advanceTurn();
    }
}
