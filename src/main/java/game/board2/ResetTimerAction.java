package game.board2;

import app.scene.LevelScene;
import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

/**
 * Listener that empties the right booster and restarts the level.
 */
class ResetTimerAction implements ActionListener<ChangeEvent> {

    final GameScene board;

    ResetTimerAction(GameScene scene) {
        board = scene;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        board.boosterRight.setCount(0);
        LevelScene.instance.restartLevel();
    }
}
