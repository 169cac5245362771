package app.game.scene;

import ui.action.ActionListener;
import action.DelayAction;
import action.FadeInAction;
import action.SequenceAction;
import ui.event.ChangeEvent;
import ui.event.EventSource;

/**
 * Step one of the intro chain: shows bestPercent in scoreValue, then starts scoreLabel's delayed
 * pulse, whose start triggers the next step.
 */
class FirstIntroListener implements ActionListener<ChangeEvent> {
    final LevelScreen screen;

    FirstIntroListener(LevelScreen levelScreen) {
        this.screen = levelScreen;
    }

    @Override
    public void changed(EventSource eventSource, ChangeEvent changeEvent) {
        this.screen.scoreValue.setValue(this.screen.bestPercent);
        this.screen.scoreLabel.addAction(new SequenceAction(new SecondIntroListener(this), new DelayAction(0.3f), new FadeInAction(0.2f)));
    }
}
