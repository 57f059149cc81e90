/*
 * Every instance reads and writes one static ConcurrentHashMap, which getEntries also returns, so
 * all users share its entries. Null keys or values throw NullPointerException.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A shared in-memory cache of values by key.
 */
public class Cache {
    private static final Map<Object, Object> ENTRIES = new ConcurrentHashMap<>();

    public static Map<Object, Object> getEntries() {
        return ENTRIES;
    }

    public Object get(Object key) {
        return ENTRIES.get(key);
    }

    public void put(Object key, Object value) {
        ENTRIES.put(key, value);
    }
}
