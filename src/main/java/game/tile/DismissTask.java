/*
 * Removes the faded tile from the game scene on the update thread.
 */
package game.tile;

class DismissTask implements Runnable {
	final DismissListener outer;
	
	DismissTask(DismissListener key) {
		outer = key;
	}
	
	public void run() {
		game.board2.GameScene.instance.removeTile(outer.owner);
	}

}
