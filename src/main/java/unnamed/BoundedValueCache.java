package unnamed;

/**
 * Small cache of looked-up values kept by key, limited to a fixed number of entries; the oldest
 * key is dropped first.
 */
public final class BoundedValueCache {

    public final int capacity;

    /**
     * Insertion order: putting an existing key again keeps its old place, and get does not move
     * it.
     */
    private final java.util.LinkedHashMap<Object, Object> values = new java.util.LinkedHashMap<>();

    public BoundedValueCache(int capacity) {
        this.capacity = capacity;
    }

    public synchronized Object get(Object key) {
        return values.get(key);
    }

    public synchronized void put(Object key, Object value) {
        values.put(key, value);
        // A capacity of zero or less leaves the map empty after every put.
        while (values.size() > capacity) {
            values.remove(values.keySet().iterator().next());
        }
    }

    public synchronized void clear() {
        values.clear();
    }
}
