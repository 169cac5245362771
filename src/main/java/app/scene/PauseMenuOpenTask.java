package app.scene;

/**
 * Opens the pause menu on the game thread.
 */
class PauseMenuOpenTask implements Runnable {
	final LevelScene owner;

	PauseMenuOpenTask(LevelScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// pauseMenu must already exist on the level scene when this task runs.
		owner.pauseMenu.enter();
	}
}
