/*
 * Fires 0.5 s after the last pending piece lands and advances the board's turn through the parent
 * chain.
 */
package game.board2;

import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

class StackDoneAction implements ActionListener<ChangeEvent> {

    final PieceStackAction parent;

    StackDoneAction(PieceStackAction pieceStackAction) {
        parent = pieceStackAction;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        parent.parent.board.advanceTurn();
    }
}
