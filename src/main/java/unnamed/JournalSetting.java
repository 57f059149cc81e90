package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The SQLite journal mode of a database.
 */
public enum JournalSetting {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING;

    /**
     * AUTOMATIC becomes write-ahead logging unless the device reports low RAM; the others stay.
     */
    public JournalSetting resolve$room_runtime_release(Context context) {
        if (this != AUTOMATIC) {
            return this;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager is treated like a low-RAM device and gets TRUNCATE.
        if (manager != null && !manager.isLowRamDevice()) {
            return WRITE_AHEAD_LOGGING;
        }
        return TRUNCATE;
    }
}
