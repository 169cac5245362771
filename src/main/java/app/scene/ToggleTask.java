package app.scene;

/**
 * Toggles the exit panel on the main menu.
 */
class ToggleTask implements Runnable {
	final MainMenuScene owner;

	ToggleTask(MainMenuScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.exitPanel.enter();
	}
}
