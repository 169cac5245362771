package app.scene;

/**
 * Runs a level selection on the owner's layer, usually posted from another thread.
 */
class GestureDispatchTask implements Runnable {
	final LevelPanel owner;
	
	private final int index;

	GestureDispatchTask(LevelPanel owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void run() {
		owner.layer.selectLevel(index);
	}

}
