package app.game.scene;

/**
 * Exits the menu, then resumes the scene manager.
 */
class MenuCloseTask implements Runnable {
	
	final MenuCloseHandler owner;
	
	MenuCloseTask(final MenuCloseHandler owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.owner.exit();
		owner.owner.sceneManager.onResume();
	}

}
