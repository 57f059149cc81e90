package unnamed;

import android.util.Log;

/**
 * Logs request errors that are answered with a fallback result.
 */
public final class ErrorLogger {

    public static void log(Throwable t) {
        // A null throwable logs nothing.
        if (t != null) {
            Log.w("TVBox", t);
        }
    }
}
