/*
 * Runnable that puts the board back into aiming by calling startAiming.
 */
package game.board2;

class BoardResetRunnable implements Runnable {

    final GameScene board;

    BoardResetRunnable(GameScene gameScene) {
        board = gameScene;
    }

    @Override
    public void run() {
        board.startAiming();
    }
}
