/*
 * Listener that takes a styled label effect off the board and then calls recycle on the holder
 * that wraps it.
 */
package game.board2;

import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;
import ui.base.Holder;
import ui.label.StyledLabel;

class DropPieceAction implements ActionListener<ChangeEvent> {

    final GameScene board;
    private final StyledLabel dialog;
    private final Holder window;

    DropPieceAction(GameScene player, StyledLabel label, Holder holder) {
        board = player;
        dialog = label;
        window = holder;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        // The label is removed from the board before its holder is recycled.
        board.removeEffect(dialog);
        window.recycle();
    }
}
