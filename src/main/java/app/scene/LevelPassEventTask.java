/*
 * Runs when the board reports a win: records the result through the level scene, then reports a
 * level_pass event with the level number.
 */
package app.scene;

import com.mobclick.android.MobclickAgent;
import com.evtalio.icebreakerplus.GameApp;

class LevelPassEventTask implements Runnable {
	final LevelScene owner;
	
	LevelPassEventTask(LevelScene owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.commitLevelResult();
		
		MobclickAgent.onEvent(GameApp.activity, "level_pass", "level-" + owner.currentLevel);
	}
}
