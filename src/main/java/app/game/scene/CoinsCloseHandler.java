/*
 * Close-button callback that defers closing by posting a CoinsCloseTask to GameApp.engine.
 */
package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

class CoinsCloseHandler implements Runnable {
	
	final CoinsScreen owner;
	
	CoinsCloseHandler(final CoinsScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		GameApp.engine.post(new CoinsCloseTask(this));
	}

}
