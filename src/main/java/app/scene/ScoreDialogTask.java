package app.scene;

import ads.AdHelper;

/**
 * Sets the ad counter to the given value on the UI thread.
 */
class ScoreDialogTask implements Runnable {
	final LevelScene owner;

	private final AdHelper dialog;
	private final int stars;

	ScoreDialogTask(LevelScene owner, AdHelper dialog, int stars) {
		this.owner = owner;
		
		this.dialog = dialog;
		this.stars = stars;
	}

	@Override
	public void run() {
		dialog.setCounter(stars);
	}
}
