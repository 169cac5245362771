package game.board2;

import app.scene.LevelScene;
import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

/**
 * Listener that empties the left (help) booster and restarts the level.
 */
class ResetTimerAction implements ActionListener<ChangeEvent> {

    final GameScene board;

    ResetTimerAction(GameScene scene) {
        board = scene;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        board.boosterLeft.setCount(0);
        LevelScene.instance.showHelp();
    }
}
