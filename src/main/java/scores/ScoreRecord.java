package scores;

/**
 * The stored bests of one level: stars, best board score (par) and best cleared percent (bonus).
 */
public class ScoreRecord {
	public final int stars;
	public final int par;
	public final int bonus;

	/**
	 * The argument order is stars, par, bonus, unlike ScoreStore's insert and update.
	 */
	public ScoreRecord(int stars, int par, int bonus) {
		this.stars = stars;
		this.par = par;
		this.bonus = bonus;
	}
}
