package unnamed;

import java.util.TreeMap;

/**
 * Holds the registered danmaku filters by name.
 */
public final class FilterRegistry {
    /**
     * TreeMap keeps the filters sorted by name.
     */
    public final TreeMap<String, DanmakuFilter> filters = new TreeMap<>();

    /** Creates and registers a filter; an existing filter under the name is replaced. */
    public final DanmakuFilter createFilter(String name, boolean primary) {
        DanmakuFilter filter = new DanmakuFilter(name);
        filters.put(name, filter);
        return filter;
    }

    public final void unregister(String name) {
        // An unknown name is ignored.
        filters.remove(name);
    }
}
