package unnamed;

import android.app.Activity;

/**
 * Holds the live screen a posted job works on.
 */
public class LiveActivityHolder {
    /**
     * Fixed at construction, so each holder serves one screen.
     */
    public final Activity activity;

    public LiveActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
