/*
 * Removes the tile from the scene first, then lets the subclass report its result.
 */
package game.tile;

class ExplodeTask implements Runnable {
	final ExplodeListener outer;

	ExplodeTask(ExplodeListener key) {
		this.outer = key;
	}
	
	public void run()
	{
		game.board2.GameScene.instance.removeTile(outer.owner);
	
		outer.owner.reportResult();
		
	}
}
