/*
 * Restarts the current level from the already loaded level data without reloading it.
 */
package app.scene;

class RefreshLevelTask implements Runnable {
	final LevelScene owner;

	RefreshLevelTask(LevelScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.startLevel(owner.levelData);
	}
}
