package scores;

/**
 * The stored bests of one level: stars, board score (time) and cleared percent (points).
 */
public class ScoreRecord {
	public final int stars;
	public final int time;
	public final int points;

	public ScoreRecord(int stars, int time, int points) {
		this.stars = stars;
		this.time = time;
		this.points = points;
	}
}
