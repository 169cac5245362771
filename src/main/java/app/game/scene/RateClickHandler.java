/*
 * Rate-button callback for CoinsScreen, working through its package-visible rateButton and
 * scoreLabel.
 */
package app.game.scene;

import app.game.GameState;
import data.Profile;
import platform.Links;

/**
 * RateClickHandler: Opens the store page once and awards the bonus points
 */
class RateClickHandler implements Runnable {
	
	final CoinsScreen owner;
	
	RateClickHandler(final CoinsScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// A disabled button skips the whole block; it is disabled before points are added, and
		// onEntered disables it again for rated profiles.
		if (!owner.rateButton.isDisabled()) {
			owner.rateButton.setState(1);
			owner.rateButton.disable();
			final Profile profile = GameState.instance.getProfile();
			profile.addPoints(50);
			profile.setRated();
			owner.scoreLabel.setCount(0);
			owner.scoreLabel.animateTo(profile.getPoints());
			Links.openUrl("market://details?id=com.evtalio.icebreakerplus");
		}
	}

}
