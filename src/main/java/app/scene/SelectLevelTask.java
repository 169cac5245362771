/*
 * Action bound to a level panel that selects the level at its stored index in the panel's layer.
 */
package app.scene;

class SelectLevelTask implements Runnable {
	final LevelPanel owner;
	
	private final int index;

	SelectLevelTask(LevelPanel owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void run() {
		owner.layer.selectLevel(index);
	}

}
