/*
 * Listener that does nothing with its event; startIntro puts one at the head of each star's
 * delay-then-fade sequence.
 */
package app.game.scene;

import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

class NoOpListener implements ActionListener<ChangeEvent> {
    final LevelScreen screen;

    NoOpListener(LevelScreen levelScreen) {
        this.screen = levelScreen;
    }

    @Override
    public void changed(EventSource eventSource, ChangeEvent changeEvent) {
    }
}
