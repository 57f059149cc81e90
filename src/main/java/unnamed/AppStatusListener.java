package unnamed;

import android.app.Activity;

/**
 * Told when the app comes to the foreground or goes to the background.
 */
public interface AppStatusListener {
    /**
     * AppLifecycle calls this on the first activity start and onBackground when the last one
     * stops.
     */
    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
