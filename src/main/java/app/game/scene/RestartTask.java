package app.game.scene;

import controller.GameController;

/**
 * Exits first, then restarts; the scene manager must be a GameController.
 */
class RestartTask implements Runnable {
	
	final RestartHandler owner;
	
	RestartTask(final RestartHandler owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.owner.exit();
		((GameController) owner.owner.sceneManager).restartLevel();
	}

}
