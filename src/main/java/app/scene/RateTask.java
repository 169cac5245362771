package app.scene;

import app.game.AdsManager;
import ads.AdHelper;
import platform.Links;

/**
 * Opens the store page. The first time, it prepares the rate reward and sets the ad counter to 50.
 */
class RateTask implements Runnable {
	final MainMenuScene owner;
	
	RateTask(MainMenuScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdHelper dialog = AdsManager.instance.getController();
		if (!dialog.isRateReady()) {
			dialog.prepareRate();
			dialog.setCounter(50);
		}
		
		Links.openUrl("market://details?id=com.evtalio.icebreakerplus");
	}
}
