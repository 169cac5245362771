/*
 * Totals the cleared area of all connected floes and converts it to a ratio through the shape. It
 * shows the rating on the last connected floe, then scrolls and runs ScoreRunnable afterwards.
 */
package game.board2;

import floe.Floe;
import ui.action.ActionListener;
import ui.actor.Actor;
import ui.event.ChangeEvent;
import ui.event.EventSource;

class ScoreCheckAction implements ActionListener<ChangeEvent> {

    final GameScene board;

    ScoreCheckAction(GameScene scene) {
        board = scene;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        int sum = 0;
        for (int i = 0; i < board.connected.size(); i++) {
            Actor floe = (Actor) board.connected.get(i);
            sum += ((Floe) floe).getClearedArea();
        }
        float facing = board.shape.toRatio(sum);
        // Connected must not be empty here, because its last entry anchors the rating.
        board.showRating(facing, (Actor) board.connected.get(board.connected.size() - 1));
        board.scrollThen(new ScoreRunnable(this));
    }
}
