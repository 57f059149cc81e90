package unnamed;

import android.os.Handler;

/**
 * The handler a component posts to.
 */
public interface HandlerRef {
    /**
     * Posts from the component run on this handler's looper thread.
     */
    Handler getHandler();
}
