package data;

/**
 * One stored level: its best stars, best board score (par) and best cleared percent (bonus).
 */
public class LevelRecord {
	/**
	 * Fields are final, so a changed best means a new record.
	 */
	public final int level;
	public final int stars;
	public final int par;
	public final int bonus;

	/**
	 * Values are kept as given; nothing here checks their range.
	 */
	public LevelRecord(int level, int stars, int par, int bonus) {
		this.level = level;
		this.stars = stars;
		this.par = par;
		this.bonus = bonus;
	}
}
