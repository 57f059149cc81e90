/*
 * A map entry that holds both its key and its value weakly; the value sits inside a reference
 * object that points back to this entry.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * Weak key, weak value.
 */
public class WeakKeyWeakValueEntry extends WeakKeyDummyValueEntry {
    /**
     * Starts as a reference built with null arguments and this entry, so getValue has a reference
     * to call before any real value is set.
     */
    public volatile WeakValueRef value = new WeakValueReferenceImpl(null, null, this);

    public WeakKeyWeakValueEntry(ReferenceQueue<Object> queue, Object key, int hash) {
        super(queue, key, hash);
    }

    @Override
    public Object getValue() {
        return value.get();
    }
}
