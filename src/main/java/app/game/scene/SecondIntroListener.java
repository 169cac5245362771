package app.game.scene;

import ui.action.ActionListener;
import action.DelayAction;
import action.FadeInAction;
import action.SequenceAction;
import ui.event.ChangeEvent;
import ui.event.EventSource;

/**
 * Step two: shows bestScore, then starts the subtitle sequence; bestValue pulses alongside it with
 * no listener of its own.
 */
class SecondIntroListener implements ActionListener<ChangeEvent> {
    final FirstIntroListener listener;

    SecondIntroListener(FirstIntroListener firstIntroListener) {
        this.listener = firstIntroListener;
    }

    @Override
    public void changed(EventSource eventSource, ChangeEvent changeEvent) {
        this.listener.screen.scoreLabel.setValue(this.listener.screen.bestScore);
        this.listener.screen.subtitleSprite.addAction(new SequenceAction(new ThirdIntroListener(this), new DelayAction(0.3f), new FadeInAction(0.2f)));
        this.listener.screen.bestValue.addAction(new SequenceAction(new DelayAction(0.3f), new FadeInAction(0.2f)));
    }
}
