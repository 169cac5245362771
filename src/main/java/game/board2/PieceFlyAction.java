/*
 * Creates the floe for a piece id and flies it from a preview sprite to the first queue slot,
 * shrinking it from 1.0 to 0.9. The floe sits in pending until PieceStackAction moves it into the
 * queue.
 */
package game.board2;

import floe.Floe;
import ui.action.ActionListener;
import action.ParallelAction;
import ui.action.MoveAction;
import ui.action.ScaleToAction;
import ui.actor.Actor;
import ui.event.ChangeEvent;
import ui.event.EventSource;
import ease.Easing;

class PieceFlyAction implements ActionListener<ChangeEvent> {

    final GameScene board;
    private final Actor source;
    private final int index;

    PieceFlyAction(GameScene scene, int pieceId, Actor previewSprite) {
        board = scene;
        index = pieceId;
        source = previewSprite;
    }

    @Override
    public void changed(EventSource eventSource, ChangeEvent event) {
        Floe piece = board.createFloe(index);
        float startX = source.getX() + (source.getWidth() - piece.getWidth()) / 2.0f;
        float startY = source.getY() + (source.getHeight() - piece.getHeight()) / 2.0f;
        // The target is shotOffsets slot 0 relative to the board's position, with the piece
        // centred on that point.
        float targetX = board.board.getX() + board.shotOffsets[0][0] - piece.getWidth() / 2.0f;
        float targetY = board.board.getY() + board.shotOffsets[0][1] - piece.getHeight() / 2.0f;
        float dist = (float) Math.sqrt((startX - targetX) * (startX - targetX) + (startY - targetY) * (startY - targetY));
        // Uses the same timing rule as the coin flight, 0.15 s per source height travelled, with
        // standard easing.
        float duration = 0.15f * (dist / source.getHeight());
        piece.setPosition(startX, startY);
        piece.addAction(new ParallelAction(new PieceStackAction(this, piece), new MoveAction(duration, startX, targetX, startY, targetY, Easing.standard()), new ScaleToAction(duration, 1.0f, 0.9f)));
        // Pending is filled at launch so that PieceStackAction can tell when the last piece in
        // flight has landed.
        board.pending.add(piece);
    }
}
