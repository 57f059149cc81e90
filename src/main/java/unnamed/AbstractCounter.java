package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least-recently-used cache bounded by the summed weight of its values (sizeOf). When the
 * weight passes total, the oldest entries are evicted and passed to bind.
 */
public abstract class AbstractCounter {
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(100, 0.75f, true);
    public final long initialTotal;
    public long total;
    public long currentSize;

    public AbstractCounter(long total) {
        this.initialTotal = total;
        this.total = total;
    }

    /** Weight of one value; 1 unless overridden. */
    public int sizeOf(Object value) {
        return 1;
    }

    /** Called for each value evicted to make room. */
    public void bind(Object key, Object oldValue) {
    }

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        int size = sizeOf(value);
        if (size >= total) {
            bind(key, value);
            return null;
        }
        if (value != null) {
            currentSize += size;
        }
        Object old = entries.put(key, value);
        if (old != null) {
            currentSize -= sizeOf(old);
            if (!old.equals(value)) {
                bind(key, old);
            }
        }
        evict(total);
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
    public synchronized void setTotal(long size) {
        evict(size);
    }

    private void evict(long size) {
        while (currentSize > size) {
            Map.Entry<Object, Object> last = entries.entrySet().iterator().next();
            Object value = last.getValue();
            currentSize -= sizeOf(value);
            Object key = last.getKey();
            entries.remove(key);
            bind(key, value);
        }
    }
}
