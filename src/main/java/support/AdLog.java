package support;

import android.util.Log;

/**
 * The ads code's log, under one tag.
 */
public final class AdLog {

    public static final String TAG = "Ads";

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void error(String message, Throwable th) {
        Log.e(TAG, message, th);
    }
}
