package app.scene;

import com.evtalio.icebreakerplus.GameApp;
import scores.ScoreRecord;
import scores.ScoreStore;

/**
 * Saves a better result to the score store, then runs the level-clear, star update and level-end
 * hooks in that order.
 */
class LevelPassTask implements Runnable {
	final LevelScene owner;

	private final int score;
	private final int time;
	private final int bonus;
	private final int stars;
	
	private final int best;

	LevelPassTask(LevelScene owner, int score, int time, int bonus, int best,
			int stars) {
		this.owner = owner;
		this.score = score;
		this.time = time;
		this.bonus = bonus;
		this.stars = stars;
		
		this.best = best;
	}

	@Override
	public void run() {
		// The store is only touched when the run beats a stored value. Existing records keep the
		// maximum of each field.
		if (score > time || bonus > best) {
			ScoreStore scores = GameApp.activity.getScores();
			ScoreRecord record = scores.get(owner.currentLevel);

			if (record != null) {
				scores.update(owner.currentLevel, Math.max(bonus, record.points),
						Math.max(score, record.time), Math.max(record.stars,
								stars));
			} else {
				scores.insert(owner.currentLevel, bonus, score, stars);
			}
		}

		owner.onLevelClear();
		owner.saveCoinsOnUi();
		owner.onLevelEnd();
	}
}
