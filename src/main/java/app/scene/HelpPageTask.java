package app.scene;

/**
 * Pins one help page, then opens the help panel.
 */
class HelpPageTask implements Runnable {
	final LevelScene owner;
	
	private final int page;

	HelpPageTask(LevelScene owner, int page) {
		this.owner = owner;
		
		this.page = page;
	}

	@Override
	public void run() {
		// page is passed as given; its valid range is up to helpPanel.showPage.
		owner.helpPanel.showPage(page);
		owner.helpPanel.enter();
	}
}
