/*
 * Loads a level file by number for the level scene, then starts it. The entry's path is a format
 * pattern filled with the level number. A failed or unloaded result returns early, leaving
 * currentLevel unchanged and no level started.
 */
package app.scene;

import app.level.LevelEntry;
import level.LevelLoader;
import loading.LoadException;
import logging.Logger;

class LoadLevelTask implements Runnable {
	final LevelScene owner;

	private final int level;

	LoadLevelTask(LevelScene owner, int level) {
		this.owner = owner;
		this.level = level;
	}

	@Override
	public void run() {
		// The old result is released first, so after a failed load levelData stays null or
		// unloaded.
		if (owner.levelData != null) {
			owner.levelData.release();
			owner.levelData = null;
		}

		try {
			LevelLoader loader = new LevelLoader();
			LevelEntry entry = owner.levels.getLevel(level - 1);
			owner.levelData = loader.load(owner.context, String.format(entry.getPath(), level));
			
			if (!owner.levelData.isLoaded()) {
				return;
			}
		} catch (LoadException e) {
			Logger.log(e);
			return;
		}

		// Set before startLevel, which looks up the entry by currentLevel - 1.
		owner.currentLevel = level;
		owner.startLevel(owner.levelData);
	}
}
