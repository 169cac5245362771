package app.scene;

import app.game.AdsManager;
import ads.AdHelper;
import platform.Links;

/**
 * Opens the store page. The first time, it marks the rate reward taken and adds 50 coins.
 */
class RateTask implements Runnable {
	final MainMenuScene owner;
	
	RateTask(MainMenuScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdHelper adHelper = AdsManager.instance.getController();
		if (!adHelper.isRated()) {
			adHelper.setRated();
			adHelper.addToCounter(50);
		}
		
		Links.openUrl("market://details?id=com.evtalio.icebreakerplus");
	}
}
