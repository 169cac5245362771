/*
 * Timer the level scene adds on entry and removes on exit; its tick has no body.
 */
package app.scene;

import timer.Timer;

class LevelSceneTimer extends Timer {
	final LevelScene owner;
	
	LevelSceneTimer(LevelScene owner, float duration) {
		super(duration);
		
		this.owner = owner;
	}

	@Override
	protected void onTick() {
	}
}
