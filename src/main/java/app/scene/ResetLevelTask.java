/*
 * Skip action for the loading dialog that clears the level board.
 */
package app.scene;

class ResetLevelTask implements Runnable {
	final LevelScene owner;

	ResetLevelTask(LevelScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.board.clearBoard();
	}
}
