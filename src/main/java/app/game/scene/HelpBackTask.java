/*
 * Back-key task: exits the help screen, then resumes its scene manager.
 */
package app.game.scene;

class HelpBackTask implements Runnable {
	
	final HelpScreen owner;
	
	HelpBackTask(final HelpScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.exit();
		owner.sceneManager.onResume();
	}

}
