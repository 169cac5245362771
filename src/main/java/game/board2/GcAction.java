/*
 * Listener that requests a garbage collection; BoardScreen schedules it two seconds after a level
 * finishes.
 */
package game.board2;

import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

class GcAction implements ActionListener<ChangeEvent> {

    final BoardScreen screen;

    GcAction(BoardScreen boardScreen) {
        screen = boardScreen;
    }

    @Override
    public void changed(EventSource source, ChangeEvent event) {
        System.gc();
    }
}
