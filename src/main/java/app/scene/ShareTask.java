package app.scene;

import app.game.AdsManager;
import ads.AdHelper;
import platform.Links;

/**
 * Shares the store link. The first time, it prepares the share reward and sets the ad counter to
 * 50.
 */
class ShareTask implements Runnable {
	final MainMenuScene owner;
	
	ShareTask(MainMenuScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdHelper dialog = AdsManager.instance.getController();
		
		if (!dialog.isShareReady()) {
			dialog.prepareShare();
			dialog.setCounter(50);
		}

		Links.share("Ice Breaker Plus!",
				"market://details?id=com.evtalio.icebreakerplus");
	}
}
