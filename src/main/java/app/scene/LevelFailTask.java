/*
 * On a lost level, opens the result panel, saves coins gained in play, runs the end hook and
 * reports a level_fail event with the level number.
 */
package app.scene;

import com.mobclick.android.MobclickAgent;
import com.evtalio.icebreakerplus.GameApp;

class LevelFailTask implements Runnable {
	final LevelScene owner;

	LevelFailTask(LevelScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.failPanel.enter();
		owner.saveCoinsOnUi();
		owner.onLevelEnd();
		
		MobclickAgent.onEvent(GameApp.activity, "level_fail", "level-" + owner.currentLevel);
	}
}
