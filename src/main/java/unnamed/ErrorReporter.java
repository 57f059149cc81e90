package unnamed;

import android.util.Log;

/**
 * Logs errors that are handled by falling back.
 */
public final class ErrorReporter {

    public static void report(Throwable t) {
        // Logged at warning level only; the error is not rethrown.
        Log.w("ErrorReporter", t);
    }
}
