package adutil;

import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): its logger, writing to android.util.Log.
 */
public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logException(String message, Throwable thrown) {
        Log.e(TAG, message, thrown);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable thrown) {
        Log.w(TAG, message, thrown);
    }
}
