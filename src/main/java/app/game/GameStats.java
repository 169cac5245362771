/*
 * Keeps lifetime play statistics in static fields backed by SharedPreferences. loadStats must run
 * first, because it opens the preferences file and fills the fields that saveStats later writes
 * back.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

public class GameStats
{
	private static int savedRunTime = 0;
	private static int longestChain = 0;
	private static int longestCombo = 0;
	private static int orbsPopped = 0;
	private static int matchesMade = 0;
	private static SharedPreferences preferences = null;

	// runTime is given in nanoseconds and stored as whole seconds
	public static void saveStats(long runTime)
	{
		SharedPreferences.Editor editor = preferences.edit();
		if (runTime > 0)
		{
			// Float division turns nanoseconds into whole seconds, then adds the total read at
			// load time. For example, 90,000,000,000 ns gives 90, so 90 plus savedRunTime is
			// stored. A zero or negative runTime leaves the stored total unchanged.
			editor.putInt("TotalRunningTime", (int) (runTime / 1e9f) + savedRunTime);
		}
		editor.putInt("LongestChain", longestChain);
		editor.putInt("LongestCombo", longestCombo);
		editor.putInt("OrbsPopped", orbsPopped);
		editor.putInt("MatchesMade", matchesMade);
		editor.commit();
	}

	public static void loadStats(Context context, String prefsName)
	{
		preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		if(preferences != null)
		{
			savedRunTime = preferences.getInt("TotalRunningTime", 0);
			longestChain = preferences.getInt("LongestChain", 0);
			longestCombo = preferences.getInt("LongestCombo", 0);
			orbsPopped = preferences.getInt("OrbsPopped", 0);
			matchesMade = preferences.getInt("MatchesMade", 0);
		}
	}
}
