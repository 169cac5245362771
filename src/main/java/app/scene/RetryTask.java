package app.scene;

/**
 * Clears the pending state before toggling so the panel opens fresh.
 */
class RetryTask implements Runnable {
	final LevelScene owner;

	RetryTask(LevelScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.settingsPanel.showAllPages();
		owner.settingsPanel.enter();
	}
}
