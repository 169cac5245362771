/*
 * Restart-button callback that defers restarting by posting a RestartTask to GameApp.engine.
 */
package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

class RestartHandler implements Runnable {
	
	final PauseScreen owner;
	
	RestartHandler(final PauseScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		GameApp.engine.post(new RestartTask(this));
	}

}
