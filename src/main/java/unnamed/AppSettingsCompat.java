package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Per-app notification settings of the given context.
 */
public final class AppSettingsCompat {
    public final Context context;

    public AppSettingsCompat(Context context) {
        this.context = context;
    }

    /** True when the user allows this app to post notifications. */
    public boolean isEnabled() {
        // Asks each call, so a change made in the system settings shows up.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
