/*
 * Puts a queued piece into play. It gives the piece its effects, moves it to the board anchor,
 * takes it out of the queue and makes it the dragged piece. It then shows that piece type's
 * one-time help, re-lays out the rest of the queue, and finally checks for level completion.
 */
package game.board2;

import app.scene.LevelScene;
import floe.Floe;
import ui.action.ActionListener;
import action.DelayAction;
import ui.action.MoveAction;
import action.FadeInAction;
import action.SequenceAction;
import ui.action.ScaleToAction;
import ui.event.ChangeEvent;
import ui.event.EventSource;

class PieceDropAction implements ActionListener<ChangeEvent> {

    final GameScene board;
    private final Floe piece;

    PieceDropAction(GameScene scene, Floe floe) {
        board = scene;
        piece = floe;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        piece.addEffects();
        piece.setPosition(board.anchorX, board.anchorY);
        board.queue.remove(piece);
        board.dragged = piece;
        // The piece is assigned as dragged, but no touch is dragging it yet.
        board.dragging = false;
        LevelScene.instance.showHelpOnce(piece.getTypeId());
        // Re-layout the five most recent queued pieces.
        for (int i = board.queue.size() - 1; i >= 0; i--) {
            // Only the last five queue entries are visited, and step 0 is the newest one, at the
            // end of the list.
            if (i < board.queue.size() - 5) break;
            int step = board.queue.size() - 1 - i;
            Floe floe = (Floe) board.queue.get(i);
            // Each step back shrinks the piece by another factor of 0.9, so step 0 gets 0.9 and
            // step 2 gets 0.729.
            float scale = (float) Math.pow(0.9f, step + 1);
            floe.addAction(new ScaleToAction(0.1f, floe.getScaleX(), scale));
            float targetX = board.board.getX() + board.shotOffsets[step][0] - floe.getWidth() / 2.0f;
            float targetY = board.board.getY() + board.shotOffsets[step][1] - floe.getHeight() / 2.0f;
            floe.addAction(new MoveAction(0.1f, floe.getX(), targetX, floe.getY(), targetY));
            // Only index 0 and the fifth-newest entry fade in, each delayed by 0.1 s per step.
            if (i == 0 || i == board.queue.size() - 5) {
                floe.addAction(new SequenceAction(new DelayAction(step * 0.1f), new FadeInAction(0.5f)));
            }
        }
        board.checkLevelComplete();
    }
}
