/*
 * Saves a passed level's result to the score store on the UI thread, then runs the clear hook,
 * saves coins and runs the end hook. The store is touched only when the score beats the previous
 * best score or the percent beats the previous best percent.
 */
package app.scene;

import com.evtalio.icebreakerplus.GameApp;
import scores.ScoreRecord;
import scores.ScoreStore;

class LevelPassTask implements Runnable {
	final LevelScene owner;

	private final int score;
	private final int bestScore;
	private final int percent;
	private final int stars;
	
	private final int bestPercent;

	LevelPassTask(LevelScene owner, int score, int bestScore, int percent, int bestPercent,
			int stars) {
		this.owner = owner;
		this.score = score;
		this.bestScore = bestScore;
		this.percent = percent;
		this.stars = stars;
		
		this.bestPercent = bestPercent;
	}

	@Override
	public void run() {
		if (score > bestScore || percent > bestPercent) {
			ScoreStore scores = GameApp.activity.getScores();
			ScoreRecord record = scores.get(owner.currentLevel);

			// An existing record keeps the higher of each value, percent as bonus and score as
			// par. E.g. record bonus 60, par 1000, stars 2 with percent 80, score 900, stars 3
			// stores 80, 1000, 3.
			if (record != null) {
				scores.update(owner.currentLevel, Math.max(percent, record.bonus),
						Math.max(score, record.par), Math.max(record.stars,
								stars));
			} else {
				scores.insert(owner.currentLevel, percent, score, stars);
			}
		}

		owner.onLevelClear();
		owner.saveCoinsOnUi();
		owner.onLevelEnd();
	}
}
