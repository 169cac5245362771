package app.game.scene;

import ui.action.ActionListener;
import ui.event.ChangeEvent;
import app.game.AdsManager;
import ui.event.EventSource;

class MusicToggleListener implements ActionListener<ChangeEvent> {
    final Screen screen;

    MusicToggleListener(Screen pauseScreen) {
        this.screen = pauseScreen;
    }

    @Override
    public void changed(EventSource eventSource, ChangeEvent changeEvent) {
        // Called when the music toggle finishes changing; an interstitial is only attempted while
        // ads are enabled.
        if (AdsManager.instance.isAdsEnabled()) {
            AdsManager.instance.tryShowInterstitial();
        }
    }
}
