package app.scene;

/**
 * Sets the level before toggling so the panel shows it.
 */
class LevelSelectTask2 implements Runnable {
	final LevelScene owner;
	
	private final int level;

	LevelSelectTask2(LevelScene owner, int level) {
		this.owner = owner;
		
		this.level = level;
	}

	@Override
	public void run() {
		owner.settingsPanel.showPage(level);
		owner.settingsPanel.enter();
	}
}
