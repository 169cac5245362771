/*
 * Listener that completes a floe and then shows its pop effect. It also shows a score popup,
 * passing the floe's cleared area as the value.
 */
package game.board2;

import floe.Floe;
import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

class PieceSettleAction implements ActionListener<ChangeEvent> {

    final GameScene board;
    private final Floe piece;

    PieceSettleAction(GameScene scene, Floe floe) {
        board = scene;
        piece = floe;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        piece.complete();
        board.showPopEffect(piece);
        board.showScorePopup(piece.getClearedArea(), piece);
    }
}
