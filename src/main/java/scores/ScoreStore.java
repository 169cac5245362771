package scores;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Reads and writes the bests of a level in the levels table: bonus is the cleared percent,
 * par the board score.
 */
public class ScoreStore {
	private final SQLiteOpenHelper helper;

	public ScoreStore(SQLiteOpenHelper helper) {
		this.helper = helper;
	}

	public ScoreRecord get(int level) {
		Cursor c = helper.getReadableDatabase().rawQuery(
				"SELECT stars, par, bonus FROM levels WHERE level = ?",
				new String[] { String.valueOf(level) });
		try {
			// Null when the level has no row yet.
			return c.moveToFirst() ? new ScoreRecord(c.getInt(0), c.getInt(1), c.getInt(2)) : null;
		} finally {
			// Closed even when reading the row throws.
			c.close();
		}
	}

	/**
	 * The parameter order is bonus, par, stars, the reverse of ScoreRecord's constructor.
	 */
	public void insert(int level, int bonus, int par, int stars) {
		helper.getWritableDatabase().execSQL(
				"INSERT INTO levels (level, bonus, par, stars) VALUES (?, ?, ?, ?)",
				new Object[] { level, bonus, par, stars });
	}

	/**
	 * Changes nothing when the level has no row, so a first result needs insert.
	 */
	public void update(int level, int bonus, int par, int stars) {
		helper.getWritableDatabase().execSQL(
				"UPDATE levels SET bonus = ?, par = ?, stars = ? WHERE level = ?",
				new Object[] { bonus, par, stars, level });
	}
}
