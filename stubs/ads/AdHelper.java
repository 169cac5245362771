package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the maker's app library's ad-and-coins helper: the ads switch, the coin balance and
 * the one-time rate and share rewards, kept in SharedPreferences.
 */
public class AdHelper {
    private final SharedPreferences prefs;
    private boolean initialized;

    public AdHelper(Activity activity) {
        prefs = activity.getSharedPreferences("ad_helper", Context.MODE_PRIVATE);
    }

    public void initialize() {
        initialized = true;
    }

    public void release() {
        initialized = false;
    }

    public boolean isAdsEnabled() {
        return prefs.getBoolean("ads_enabled", true);
    }

    public boolean isInterstitialReady() {
        return initialized && isAdsEnabled();
    }

    public boolean isRated() {
        return prefs.getBoolean("rated", false);
    }

    public void setRated() {
        prefs.edit().putBoolean("rated", true).commit();
    }

    public boolean isShared() {
        return prefs.getBoolean("shared", false);
    }

    public void setShared() {
        prefs.edit().putBoolean("shared", true).commit();
    }

    public int getCounter() {
        return prefs.getInt("coins", 0);
    }

    /** Every caller passes a change to the balance: +50 for a rate or share, a level's coins. */
    public void addToCounter(int change) {
        prefs.edit().putInt("coins", getCounter() + change).commit();
    }
}
