/*
 * Keeps each value in a synchronized map together with its deadline on the elapsed-realtime clock.
 * get drops every expired entry before looking one up.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A cache whose entries are dropped timeoutMs after they were put.
 */
public class TimeoutCache {
    public final long timeoutMs;
    private final Map<Object, Object[]> entries = new HashMap<>();

    public TimeoutCache(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public synchronized void put(Object key, Object value) {
        // The deadline is taken from the clock at put time: a put at 1000 with a timeout of 500
        // expires at 1500, and putting the same key again resets it.
        entries.put(key, new Object[]{value, SystemClock.elapsedRealtime() + timeoutMs});
    }

    public synchronized Object get(Object key) {
        evictExpired();
        Object[] entry = entries.get(key);
        return entry == null ? null : entry[0];
    }

    /**
     * remove does not evict expired entries first, so it can return a value whose deadline has
     * passed.
     */
    public synchronized Object remove(Object key) {
        Object[] entry = entries.remove(key);
        return entry == null ? null : entry[0];
    }

    public synchronized void clear() {
        entries.clear();
    }

    private void evictExpired() {
        long now = SystemClock.elapsedRealtime();
        Iterator<Object[]> it = entries.values().iterator();
        while (it.hasNext()) {
            // Using <= means an entry is already gone at exactly its deadline.
            if ((Long) it.next()[1] <= now) {
                it.remove();
            }
        }
    }
}
