/*
 * Quit-button callback that defers quitting by posting a QuitTask to GameApp.engine.
 */
package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

class QuitHandler implements Runnable {
	
	final PauseScreen owner;
	
	QuitHandler(final PauseScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		GameApp.engine.post(new QuitTask(this));
	}

}
