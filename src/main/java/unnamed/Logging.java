package unnamed;

import android.util.Log;

/**
 * Log helpers of the media code.
 */
public final class Logging {
    private Logging() {
    }

    /**
     * Warning level under the caller's tag, unlike LogUtils' fixed tag.
     */
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
