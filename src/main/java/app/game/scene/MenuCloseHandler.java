package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

/**
 * Close button click; defers the close to the engine thread.
 */
class MenuCloseHandler implements Runnable {
	
	final MenuScreen owner;
	
	MenuCloseHandler(final MenuScreen owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		GameApp.engine.post(new MenuCloseTask(this));
	}

}
