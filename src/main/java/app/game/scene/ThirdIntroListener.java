package app.game.scene;

import ui.action.ActionListener;
import action.DelayAction;
import action.FadeInAction;
import action.SequenceAction;
import ui.event.ChangeEvent;
import ui.event.EventSource;

/**
 * Step three: shows percent in bestValue, then pulses bestLabel, whose start hands off to the
 * final step.
 */
class ThirdIntroListener implements ActionListener<ChangeEvent> {
    final SecondIntroListener listener;

    ThirdIntroListener(SecondIntroListener secondIntroListener) {
        this.listener = secondIntroListener;
    }

    @Override
    public void changed(EventSource eventSource, ChangeEvent changeEvent) {
        this.listener.listener.screen.bestValue.setValue(this.listener.listener.screen.percent);
        this.listener.listener.screen.bestLabel.addAction(new SequenceAction(new FinalIntroListener(this), new DelayAction(0.3f), new FadeInAction(0.2f)));
    }
}
