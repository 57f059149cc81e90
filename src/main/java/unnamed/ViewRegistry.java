package unnamed;

import java.util.WeakHashMap;

/**
 * Work waiting for a view to be attached to a window, by view.
 */
public final class ViewRegistry {
    /**
     * WeakHashMap has no locking of its own; callers synchronize on this map.
     */
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
