/*
 * Runnable that removes its timed effect sprite from the board when run.
 */
package game.board2;

import ui.widget.TimedEffectSprite;

class ShowPanelRunnable implements Runnable {

    final GameScene board;
    private final TimedEffectSprite panel;

    ShowPanelRunnable(GameScene gameScene, TimedEffectSprite timedEffectSprite) {
        board = gameScene;
        panel = timedEffectSprite;
    }

    @Override
    public void run() {
        board.removeEffect(panel);
    }
}
