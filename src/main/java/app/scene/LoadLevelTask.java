package app.scene;

import app.level.LevelEntry;
import level.LevelLoader;
import loading.LoadException;
import logging.Logger;

/**
 * Replaces the current result with a freshly loaded one. The level becomes current only if loading
 * succeeds.
 */
class LoadLevelTask implements Runnable {
	final LevelScene owner;

	private final int level;

	LoadLevelTask(LevelScene owner, int level) {
		this.owner = owner;
		this.level = level;
	}

	@Override
	public void run() {
		// The old result is released first, so after a failed load currentResult stays null or
		// unloaded.
		if (owner.currentResult != null) {
			owner.currentResult.release();
			owner.currentResult = null;
		}

		try {
			LevelLoader loader = new LevelLoader();
			LevelEntry entry = owner.levels.getLevel(level - 1);
			// The entry path is a format string filled with the 1-based level number.
			owner.currentResult = loader.load(owner.context, String.format(entry.getPath(), level));
			
			if (!owner.currentResult.isLoaded()) {
				return;
			}
		} catch (LoadException e) {
			Logger.log(e);
			return;
		}

		owner.currentLevel = level;
		owner.showResult(owner.currentResult);
	}
}
