/*
 * Removes an expired tile from the scene without reporting any result.
 */
package game.tile;

class ResetTask implements Runnable {
	final ResetListener outer;

	ResetTask(ResetListener key) {
		this.outer = key;
	}
	
	public void run()
	{
		game.board2.GameScene.instance.removeTile(outer.owner);
	}
}
