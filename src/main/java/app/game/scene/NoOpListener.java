package app.game.scene;

import action.ActionListener;
import change.ChangeEvent;
import source.EventSource;

/**
 * Placeholder first element of each star's sequence; it has no effect and only precedes the delay.
 */
class NoOpListener implements ActionListener<ChangeEvent> {
    final LevelScreen screen;

    NoOpListener(LevelScreen levelScreen) {
        this.screen = levelScreen;
    }

    @Override
    public void onFinished(EventSource eventSource, ChangeEvent changeEvent) {
    }
}
