/*
 * Share-button callback for CoinsScreen, working through its package-visible shareButton and
 * scoreLabel.
 */
package app.game.scene;

import app.game.GameState;
import data.Profile;
import platform.Links;

/**
 * ShareClickHandler: Shares the game once and awards the bonus points
 */
class ShareClickHandler implements Runnable {
	
	final CoinsScreen owner;
	
	ShareClickHandler(final CoinsScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// A disabled button skips the whole block; it is disabled before points are added, and
		// onEntered disables it again for shared profiles.
		if (!owner.shareButton.isDisabled()) {
			owner.shareButton.setState(1);
			owner.shareButton.disable();
			final Profile profile = GameState.instance.getProfile();
			profile.addPoints(50);
			profile.setShared();
			owner.scoreLabel.setCount(0);
			owner.scoreLabel.animateTo(profile.getPoints());
			Links.share("Ice Breaker Plus!", "market://details?id=com.evtalio.icebreakerplus");
		}
	}

}
