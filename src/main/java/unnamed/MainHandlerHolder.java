package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs posted tasks on the main thread.
 */
public final class MainHandlerHolder {
    public static final MainHandlerHolder instance = new MainHandlerHolder();

    /**
     * Bound to the main looper, so tasks run on the main thread whichever thread posts them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
}
