package app.game.scene;

/**
 * Back key close; ends with onPause rather than onResume.
 */
class MenuBackTask implements Runnable {
	
	final MenuScreen owner;
	
	MenuBackTask(final MenuScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.exit();
		owner.sceneManager.onPause();
	}

}
