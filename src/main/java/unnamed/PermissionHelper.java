package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the activity behind a view's context, for opening permission screens.
 */
public final class PermissionHelper {

    /** The activity the context belongs to, or the context itself when there is none. */
    public static Context getContext(Context context) {
        // Walks down the wrapper chain. With no activity, it returns the context passed in, not
        // the innermost base.
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return context;
    }
}
