/*
 * Loads textures from texes/ and sounds from sounds/, tells the activity the assets are ready,
 * then prepares, starts and shows the main menu in that order. Audio loading is given the
 * textures, so textures load first.
 */
package app.scene;

import app.game.GameAudio;
import app.game.GameTextures;
import com.evtalio.icebreakerplus.GameApp;

class SplashLoadTask implements Runnable {
	final SplashScene owner;
	
	SplashLoadTask(SplashScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		GameTextures.instance.load(GameApp.activity, owner.engine.getTextures(), "texes/");
		GameAudio.instance.load(GameApp.activity, owner.engine,
				GameTextures.instance, "sounds/");

		GameApp.activity.onAssetsLoaded();
		owner.mainMenu.prepare();
		owner.mainMenu.start();
		owner.mainMenu.show();
	}
}
