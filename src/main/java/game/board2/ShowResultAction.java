/*
 * Listener that shows a 50000-point score popup on a floe. In fast mode it first sets the board
 * state to 4 and the state timer to 1.5 seconds.
 */
package game.board2;

import floe.Floe;
import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

class ShowResultAction implements ActionListener<ChangeEvent> {

    final GameScene board;
    private final boolean fast;
    private final Floe piece;

    ShowResultAction(GameScene scene, boolean immediately, Floe floe) {
        board = scene;
        fast = immediately;
        piece = floe;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        if (fast) {
            board.state = 4;
            board.stateTimer = 1.5f;
        }
        board.showScorePopup(50000, piece);
    }
}
