/*
 * A map entry with a weakly held key and a strongly held value, so the value stays reachable for
 * as long as the entry does.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * Weak key, strong value.
 */
public class WeakKeyStrongValueEntry extends WeakKeyDummyValueEntry {
    /**
     * Volatile, so a value written by one thread is seen by threads reading through getValue.
     */
    public volatile Object value;

    public WeakKeyStrongValueEntry(ReferenceQueue<Object> queue, Object key, int hash) {
        super(queue, key, hash);
    }

    @Override
    public Object getValue() {
        return value;
    }
}
