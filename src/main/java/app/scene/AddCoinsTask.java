package app.scene;

import ads.AdHelper;

/**
 * Adds the given change to the coin balance on the UI thread.
 */
class AddCoinsTask implements Runnable {
	final LevelScene owner;

	private final AdHelper adHelper;
	private final int change;

	AddCoinsTask(LevelScene owner, AdHelper adHelper, int change) {
		this.owner = owner;
		
		this.adHelper = adHelper;
		this.change = change;
	}

	@Override
	public void run() {
		// change is passed to the helper as given, so a negative value lowers the counter.
		adHelper.addToCounter(change);
	}
}
