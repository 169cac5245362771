/*
 * On the UI thread, shows the default banner only when the ad controller reports an interstitial
 * ready.
 */
package app.scene;

import app.game.AdsManager;

class AdCheckTask implements Runnable {
	final DelayedLoadNode owner;

	AdCheckTask(DelayedLoadNode owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (AdsManager.instance.getController().isInterstitialReady()) {
			AdsManager.instance.showDefaultBanner();
		}
	}
}
