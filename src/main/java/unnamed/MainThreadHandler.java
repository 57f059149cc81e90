package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler that messages are delivered on.
 */
public final class MainThreadHandler {
    public static final MainThreadHandler INSTANCE = new MainThreadHandler();
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private MainThreadHandler() {
    }
}
