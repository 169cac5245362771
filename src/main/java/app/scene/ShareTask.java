package app.scene;

import app.game.AdsManager;
import ads.AdHelper;
import platform.Links;

/**
 * Shares the store link. The first time, it marks the share reward taken and adds 50 coins.
 */
class ShareTask implements Runnable {
	final MainMenuScene owner;
	
	ShareTask(MainMenuScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdHelper adHelper = AdsManager.instance.getController();
		
		if (!adHelper.isShared()) {
			adHelper.setShared();
			adHelper.addToCounter(50);
		}

		Links.share("Ice Breaker Plus!",
				"market://details?id=com.evtalio.icebreakerplus");
	}
}
