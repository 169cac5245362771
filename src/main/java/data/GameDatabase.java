/*
 * Tables are created on the first open at version 1. The ScoreStore shares this helper, so the
 * bests it reads and writes sit in the same levels table that getLevelRecords lists.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import scores.ScoreStore;

/**
 * The progress database: one row per passed level in table levels, and in table started the
 * numbers whose first-time help was already shown.
 */
public class GameDatabase extends SQLiteOpenHelper {
	/**
	 * Holds only a reference to this helper, so the database is not opened here.
	 */
	private final ScoreStore scores = new ScoreStore(this);

	public GameDatabase(Context context) {
		super(context, "game.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Level is the primary key, so a plain INSERT of a level already stored fails with a
		// constraint error.
		db.execSQL("CREATE TABLE levels (level INTEGER PRIMARY KEY, stars INTEGER, par INTEGER, bonus INTEGER)");
		db.execSQL("CREATE TABLE started (level INTEGER PRIMARY KEY)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ScoreStore getScores() {
		return scores;
	}

	public List<LevelRecord> getLevelRecords() {
		List<LevelRecord> records = new ArrayList<LevelRecord>();
		// With no ORDER BY, rows come back in no guaranteed order.
		Cursor c = getReadableDatabase().rawQuery("SELECT level, stars, par, bonus FROM levels", null);
		while (c.moveToNext()) {
			records.add(new LevelRecord(c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3)));
		}
		c.close();
		return records;
	}

	public boolean isHelpShown(int type) {
		return DatabaseUtils.longForQuery(getReadableDatabase(),
				"SELECT COUNT(*) FROM started WHERE level = ?",
				new String[] { String.valueOf(type) }) > 0;
	}

	public void markHelpShown(int type) {
		// OR IGNORE with the primary key makes a repeat call a no-op.
		getWritableDatabase().execSQL("INSERT OR IGNORE INTO started (level) VALUES (?)",
				new Object[] { type });
	}
}
