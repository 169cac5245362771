package game.board2;

import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

/**
 * Listener that asks the board's shape for a hint; shape must be non-null by then.
 */
class HintAction implements ActionListener<ChangeEvent> {

    final GameScene board;

    HintAction(GameScene scene) {
        board = scene;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        board.shape.commitPending();
    }
}
