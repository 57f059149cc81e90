package unnamed;

import android.util.Log;

/**
 * Log lines of the media code.
 */
public final class MediaLog {
    private MediaLog() {
    }

    /**
     * The error goes to Log.w, so its stack trace is logged with the message.
     */
    public static void w(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
