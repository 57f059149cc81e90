package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the activity behind a context.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * The activity the context is or wraps; throws when there is none.
     */
    public static Activity findActivity(Context context) {
        Context current = context;
        // Follows base contexts until it finds an activity. A base that is not a ContextWrapper
        // ends the search.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        throw new IllegalArgumentException("The context is not an activity: " + context);
    }
}
