package unnamed;

import android.util.Log;

/**
 * Writes app messages to the log under one tag.
 */
public final class LogUtils {
    private static final String TAG = "TVBox";

    private LogUtils() {
    }

    public static void logError(String message) {
        // String.valueOf makes a null message log as "null".
        Log.e(TAG, String.valueOf(message));
    }
}
