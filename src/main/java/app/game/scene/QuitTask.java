/*
 * Exits the pause screen, then pauses, pops and refreshes its scene manager in that order.
 */
package app.game.scene;

class QuitTask implements Runnable {
	
	final QuitHandler owner;
	
	QuitTask(final QuitHandler owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.owner.exit();
		owner.owner.sceneManager.onPause();
		owner.owner.sceneManager.pop();
		owner.owner.sceneManager.refresh();
	}

}
