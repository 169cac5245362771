package app.scene;

/**
 * Shows every help page, then opens the help panel.
 */
class HelpAllPagesTask implements Runnable {
	final LevelScene owner;

	HelpAllPagesTask(LevelScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Pages are set before enter, so the panel opens with all of them.
		owner.helpPanel.showAllPages();
		owner.helpPanel.enter();
	}
}
