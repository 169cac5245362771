package app.scene;

/**
 * Opens the coins panel from the main menu.
 */
class CoinsPanelOpenTask implements Runnable {
	final MainMenuScene owner;

	CoinsPanelOpenTask(MainMenuScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// coinsPanel must already exist on the menu when this task runs.
		owner.coinsPanel.enter();
	}
}
