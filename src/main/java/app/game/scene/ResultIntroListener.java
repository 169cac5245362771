package app.game.scene;

import app.game.AdsManager;
import ui.action.ActionListener;
import ui.event.ChangeEvent;
import ui.event.EventSource;

/**
 * Runs 0.6 seconds after the failed screen opens: tries an interstitial while ads are enabled.
 */
class ResultIntroListener implements ActionListener<ChangeEvent> {
	final ResultScreen owner;

	ResultIntroListener(final ResultScreen owner){
		this.owner = owner;
	}

	@Override
	public void changed(EventSource from, ChangeEvent change) {
		if (AdsManager.instance.isAdsEnabled()) {
			AdsManager.instance.tryShowInterstitial();
		}
	}
}
