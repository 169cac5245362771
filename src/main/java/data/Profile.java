package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's coin balance and one-time rate/share flags. The keys are those of ads.AdHelper,
 * so both read and write one balance.
 */
public class Profile {
	private final SharedPreferences prefs;

	public Profile(Context context) {
		prefs = context.getSharedPreferences("ad_helper", Context.MODE_PRIVATE);
	}

	public int getPoints() {
		return prefs.getInt("coins", 0);
	}

	public void addPoints(int points) {
		prefs.edit().putInt("coins", getPoints() + points).apply();
	}

	public boolean isShared() {
		return prefs.getBoolean("shared", false);
	}

	public void setShared() {
		prefs.edit().putBoolean("shared", true).apply();
	}

	public boolean isRated() {
		return prefs.getBoolean("rated", false);
	}

	public void setRated() {
		prefs.edit().putBoolean("rated", true).apply();
	}
}
