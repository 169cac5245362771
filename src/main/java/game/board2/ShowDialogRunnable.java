/*
 * Runnable that removes its particle burst effect from the board.
 */
package game.board2;

import ui.widget.ParticleBurst;

class ShowDialogRunnable implements Runnable {

    final GameScene board;
    private final ParticleBurst dialog;

    ShowDialogRunnable(GameScene player, ParticleBurst burst) {
        board = player;
        dialog = burst;
    }

    @Override
    public void run() {
        board.removeEffect(dialog);
    }
}
