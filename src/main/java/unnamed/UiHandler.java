package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler of the main thread.
 */
public final class UiHandler {
    /**
     * Work posted here runs on the main looper, so it may touch views.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private UiHandler() {
    }
}
