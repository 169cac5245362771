package game.board2;

import app.scene.LevelScene;
import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

/**
 * Listener that re-arms the pause button and opens the pause menu.
 */
class PauseButtonAction implements ActionListener<ChangeEvent> {

    final GameScene board;

    PauseButtonAction(GameScene scene) {
        board = scene;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        // The count goes back to 0 before the pause menu shows, whatever the event carried.
        board.pauseButton.setCount(0);
        LevelScene.instance.showPauseMenu();
    }
}
