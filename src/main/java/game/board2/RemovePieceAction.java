/*
 * Listener that removes its shadow sprite effect from the board when fired; it behaves the same as
 * ReturnPieceAction.
 */
package game.board2;

import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;
import ui.widget.ShadowSprite;

class RemovePieceAction implements ActionListener<ChangeEvent> {

    final GameScene board;
    private final ShadowSprite action;

    RemovePieceAction(GameScene scene, ShadowSprite sprite) {
        board = scene;
        action = sprite;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        board.removeEffect(action);
    }
}
