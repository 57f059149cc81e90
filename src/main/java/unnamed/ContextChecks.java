/*
 * Helpers to find the Activity behind a Context and to reject null arguments with the parameter
 * name in the message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Checks on contexts and arguments.
 */
public final class ContextChecks {
    private ContextChecks() {
    }

    /**
     * The activity behind the context, unwrapping context wrappers, or null.
     */
    public static Activity unwrapActivity(Context context) {
        // Walks the wrapper chain: a ContextThemeWrapper around an Activity returns that Activity
        // after one step, while an Application unwraps to a base that is not a wrapper and gives
        // null.
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            // A wrapper whose base context is null ends the loop and yields null.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void requireNonNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
