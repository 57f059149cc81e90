package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Service start available from API 26 on.
 */
public final class ServiceStarter {

    public static void startForegroundService(Context context, Intent intent) {
        // Context.startForegroundService exists only from API 26, so callers must check the level
        // first.
        context.startForegroundService(intent);
    }
}
