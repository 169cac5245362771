/*
 * Exits the pause screen, then calls onResume on its scene manager.
 */
package app.game.scene;

class ResumeTask implements Runnable {
	
	final ResumeHandler owner;
	
	ResumeTask(final ResumeHandler owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.owner.exit();
		owner.owner.sceneManager.onResume();
	}

}
