package app.game.scene;

import ui.action.ActionListener;
import ui.event.ChangeEvent;
import app.game.AdsManager;
import ui.event.EventSource;

/**
 * Stores the screen without reading it. The ad check goes through AdsManager.instance, which
 * GameApp sets in onCreate.
 */
class ShowInterstitialListener implements ActionListener<ChangeEvent> {
    final Screen screen;

    ShowInterstitialListener(Screen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(EventSource eventSource, ChangeEvent changeEvent) {
        // Called when the failed screen's title delay ends; an interstitial is only attempted while
        // ads are enabled.
        if (AdsManager.instance.isAdsEnabled()) {
            AdsManager.instance.tryShowInterstitial();
        }
    }
}
