/*
 * Listener that calls activate on the tile it was built with whenever its event fires.
 */
package game.board2;

import game.tile.Tile;
import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

class ReleaseAction implements ActionListener<ChangeEvent> {

    final GameScene board;
    private final Tile effect;

    ReleaseAction(GameScene scene, Tile block) {
        board = scene;
        effect = block;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        effect.activate();
    }
}
