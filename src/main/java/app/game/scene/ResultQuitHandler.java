package app.game.scene;

import com.evtalio.icebreakerplus.GameApp;

/**
 * Quit click on the failed screen; on the engine thread it leaves the level, as QuitTask does.
 */
class ResultQuitHandler implements Runnable {
	final ResultScreen owner;

	ResultQuitHandler(final ResultScreen owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		// Pause comes before pop and refresh comes last, so the refresh sees the stack without
		// this screen.
		GameApp.engine.post(() -> {
			owner.exit();
			owner.sceneManager.onPause();
			owner.sceneManager.pop();
			owner.sceneManager.refresh();
		});
	}
}
