package app.game.scene;

import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

/**
 * Last step: fills bestLabel with score, then starts the stars and scheduleOfferAndAd, in that order.
 */
class FinalIntroListener implements ActionListener<ChangeEvent> {
    final ThirdIntroListener listener;

    FinalIntroListener(ThirdIntroListener thirdIntroListener) {
        this.listener = thirdIntroListener;
    }

    @Override
    public void changed(EventSource eventSource, ChangeEvent changeEvent) {
        this.listener.listener.listener.screen.bestLabel.setValue(this.listener.listener.listener.screen.score);
        this.listener.listener.listener.screen.startIntro();
        this.listener.listener.listener.screen.scheduleOfferAndAd();
    }
}
