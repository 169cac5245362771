package app.game.scene;

import app.scene.LevelScene;

/**
 * Exits first, then restarts; the scene manager must be a LevelScene.
 */
class RestartTask implements Runnable {
	
	final RestartHandler owner;
	
	RestartTask(final RestartHandler owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.owner.exit();
		((LevelScene) owner.owner.sceneManager).replayLevel();
	}

}
