package logging;

import android.util.Log;

/**
 * Stand-in for the 2D engine's logger: writes to the Android log under one tag.
 */
public final class Logger {
    private static final String TAG = "IceBreaker";

    private Logger() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void log(Throwable e) {
        Log.w(TAG, e);
    }

    public static void report(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
