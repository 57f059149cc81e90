package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs posted tasks on the main thread.
 */
public final class BusHolder {
    public static final BusHolder bus = new BusHolder();

    public final Handler view = new Handler(Looper.getMainLooper());
}
