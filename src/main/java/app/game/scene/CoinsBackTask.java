/*
 * Back-key task: exits the coins screen, then pauses its scene manager.
 */
package app.game.scene;

class CoinsBackTask implements Runnable {
	
	final CoinsScreen owner;
	
	CoinsBackTask(final CoinsScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.exit();
		owner.sceneManager.onPause();
	}

}
