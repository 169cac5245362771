/*
 * Runs the deferred close: exits the coins screen, then resumes its scene manager.
 */
package app.game.scene;

class CoinsCloseTask implements Runnable {
	
	final CoinsCloseHandler owner;
	
	CoinsCloseTask(final CoinsCloseHandler owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.owner.exit();
		owner.owner.sceneManager.onResume();
	}

}
