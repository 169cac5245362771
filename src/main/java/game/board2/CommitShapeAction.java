package game.board2;

import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

/**
 * Listener that has the board's shape commit its pending cuts; shape must be non-null by then.
 */
class CommitShapeAction implements ActionListener<ChangeEvent> {

    final GameScene board;

    CommitShapeAction(GameScene scene) {
        board = scene;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        // The source and the event are ignored; any change event commits the cuts.
        board.shape.commitPending();
    }
}
