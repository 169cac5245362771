package game.board2;

import app.scene.LevelScene;
import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

/**
 * Listener that re-arms the help button and shows the help pages.
 */
class HelpButtonAction implements ActionListener<ChangeEvent> {

    final GameScene board;

    HelpButtonAction(GameScene scene) {
        board = scene;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        // The count goes back to 0 before the help shows, whatever the event carried.
        board.helpButton.setCount(0);
        LevelScene.instance.showHelp();
    }
}
