package game.board2;

import app.scene.LevelScene;
import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

/**
 * Listener that empties the right (pause) booster and sends the level scene back to the menu.
 */
class ResetScoreAction implements ActionListener<ChangeEvent> {

    final GameScene board;

    ResetScoreAction(GameScene scene) {
        board = scene;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        board.boosterRight.setCount(0);
        LevelScene.instance.showPauseMenu();
    }
}
