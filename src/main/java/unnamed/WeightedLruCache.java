package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least-recently-used cache bounded by the summed weight of its values (sizeOf). When the
 * weight passes maxSize, the oldest entries are evicted and passed to onEvicted.
 */
public abstract class WeightedLruCache {
    /**
     * Access order (true) makes get and put move an entry to the end, so the iterator's first
     * entry is always the least recently used.
     */
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(100, 0.75f, true);
    public final long initialMaxSize;
    public long maxSize;
    /**
     * Sum of sizeOf over the stored values. sizeOf must give the same weight for a value every
     * time, or this sum drifts.
     */
    public long currentSize;

    public WeightedLruCache(long maxSize) {
        this.initialMaxSize = maxSize;
        this.maxSize = maxSize;
    }

    /** Weight of one value; 1 unless overridden. */
    public int sizeOf(Object value) {
        return 1;
    }

    /** Called for each value evicted to make room. */
    public void onEvicted(Object key, Object oldValue) {
    }

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        int size = sizeOf(value);
        // A value weighing maxSize or more is never stored. It goes straight to onEvicted, and any
        // entry already under key stays. For example, maxSize 5 accepts weights 1 to 4.
        if (size >= maxSize) {
            onEvicted(key, value);
            return null;
        }
        if (value != null) {
            currentSize += size;
        }
        Object old = entries.put(key, value);
        if (old != null) {
            currentSize -= sizeOf(old);
            // Putting an equal value again is not reported as an eviction.
            if (!old.equals(value)) {
                onEvicted(key, old);
            }
        }
        // For example, with maxSize 10 holding weights 4 and 4, putting another 4 makes 12; the
        // oldest 4 is evicted, leaving 8.
        evict(maxSize);
        return old;
    }

    public synchronized Object remove(Object key) {
        Object value = entries.remove(key);
        if (value != null) {
            currentSize -= sizeOf(value);
        }
        return value;
    }

    /** Evicts the oldest entries until the weight is at most size. */
    public synchronized void trimToSize(long size) {
        evict(size);
    }

    private void evict(long size) {
        while (currentSize > size) {
            Map.Entry<Object, Object> last = entries.entrySet().iterator().next();
            Object value = last.getValue();
            currentSize -= sizeOf(value);
            Object key = last.getKey();
            entries.remove(key);
            onEvicted(key, value);
        }
    }
}
