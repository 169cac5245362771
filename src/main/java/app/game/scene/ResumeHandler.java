/*
 * Resume-button callback that defers resuming by posting a ResumeTask to GameApp.engine.
 */
package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

class ResumeHandler implements Runnable {
	
	final PauseScreen owner;
	
	ResumeHandler(final PauseScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		GameApp.engine.post(new ResumeTask(this));
	}

}
