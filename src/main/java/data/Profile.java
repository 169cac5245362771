package data;

import ads.AdHelper;
import app.game.AdsManager;

/**
 * The player's coin balance and one-time rate/share flags: the ad helper's counter and flags, so
 * the coins dialog and the menu's rate and share buttons read and write one balance.
 */
public class Profile {
	/**
	 * Looked up on every call, so the balance follows whichever controller the ads manager holds
	 * at that moment.
	 */
	private static AdHelper helper() {
		return AdsManager.instance.getController();
	}

	public int getPoints() {
		return helper().getCounter();
	}

	/** The helper's counter takes a change to the balance. */
	public void addPoints(int points) {
		helper().addToCounter(points);
	}

	public boolean isShared() {
		return helper().isShared();
	}

	public void setShared() {
		helper().setShared();
	}

	public boolean isRated() {
		return helper().isRated();
	}

	public void setRated() {
		helper().setRated();
	}
}
