/*
 * Back-key task: exits the pause screen, then resumes its scene manager.
 */
package app.game.scene;

class PauseBackTask implements Runnable {
	
	final PauseScreen owner;
	
	PauseBackTask(final PauseScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.exit();
		owner.sceneManager.onResume();
	}

}
