/*
 * Lands a flown piece by moving it from pending into the queue. The five newest queued pieces are
 * re-laid along shotOffsets at shrinking scales, and older ones are hidden. The landing that
 * leaves pending empty schedules StackDoneAction to advance the turn after 0.5 s. A sound plays on
 * every landing.
 */
package game.board2;

import app.game.GameAudio;
import floe.Floe;
import ui.action.ActionListener;
import action.DelayAction;
import ui.action.MoveAction;
import action.FadeInAction;
import action.SequenceAction;
import ui.action.ScaleToAction;
import ui.event.ChangeEvent;
import ui.event.EventSource;

class PieceStackAction implements ActionListener<ChangeEvent> {

    final PieceFlyAction parent;
    private final Floe piece;

    PieceStackAction(PieceFlyAction pieceFlyAction, Floe floe) {
        parent = pieceFlyAction;
        piece = floe;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        parent.board.pending.remove(piece);
        parent.board.queue.add(piece);
        // Re-layout the five most recent queued pieces.
        for (int i = parent.board.queue.size() - 1; i >= 0; i--) {
            // Visits only the newest five entries, newest first. For example, with 7 queued
            // pieces, indices 6 down to 2 get steps 0 to 4.
            if (i < parent.board.queue.size() - 5) break;
            int step = parent.board.queue.size() - 1 - i;
            Floe floe = (Floe) parent.board.queue.get(i);
            float scale = (float) Math.pow(0.9f, step + 1);
            floe.addAction(new ScaleToAction(0.1f, floe.getScaleX(), scale));
            float targetX = parent.board.board.getX() + parent.board.shotOffsets[step][0] - floe.getWidth() / 2.0f;
            float targetY = parent.board.board.getY() + parent.board.shotOffsets[step][1] - floe.getHeight() / 2.0f;
            floe.addAction(new MoveAction(0.1f, floe.getX(), targetX, floe.getY(), targetY));
            if (i == 0 || i == parent.board.queue.size() - 5) {
                floe.addAction(new SequenceAction(new DelayAction(step * 0.1f), new FadeInAction(0.5f)));
            }
        }
        // Older pieces beyond the visible five are hidden.
        for (int j = 0; j < parent.board.queue.size() - 5; j++) {
            Floe stale = (Floe) parent.board.queue.get(j);
            stale.reset();
            stale.setAlpha(0.0f);
        }
        // Only the landing that empties pending schedules the advance, so several pieces in flight
        // lead to a single turn advance.
        if (parent.board.pending.isEmpty()) {
            piece.addAction(new DelayAction(0.5f, new StackDoneAction(this)));
        }
        GameAudio.instance.playSound(16);
    }
}
