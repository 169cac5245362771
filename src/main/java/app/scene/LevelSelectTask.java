package app.scene;

/**
 * Shows the map layer from the main menu.
 */
class LevelSelectTask implements Runnable {
	final MainMenuScene owner;
	
	LevelSelectTask(MainMenuScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.mapLayer.show(owner);
	}
}
