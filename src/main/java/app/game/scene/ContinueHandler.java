package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

/**
 * Continue click; defers the action to the engine thread.
 */
class ContinueHandler implements Runnable {
	
	final ResultScreen owner;
	
	ContinueHandler(final ResultScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		GameApp.engine.post(new ContinueTask(this));
	}

}
