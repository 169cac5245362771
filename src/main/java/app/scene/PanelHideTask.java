package app.scene;

/**
 * Toggles the pause menu on the game thread.
 */
class PanelHideTask implements Runnable {
	final LevelScene owner;

	PanelHideTask(LevelScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.pauseMenu.enter();
	}
}
