package unnamed;

import android.app.Activity;

/**
 * Holds the activity a posted action works on.
 */
public class ActivityContainer {
    public final Activity activity;

    public ActivityContainer(Activity activity) {
        this.activity = activity;
    }
}
