package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak key, no value of its own; the entry stands for set membership. The weak-key entries
 * with a value extend it.
 */
public class WeakKeyDummyValueEntry extends WeakReference<Object> implements SegmentedMapEntry {
    public final int hash;

    public WeakKeyDummyValueEntry(ReferenceQueue<Object> queue, Object key, int hash) {
        super(key, queue);
        this.hash = hash;
    }

    @Override
    public Object getKey() {
        // Null once the key has been collected.
        return get();
    }

    @Override
    public int getHash() {
        return hash;
    }

    @Override
    public SegmentedMapEntry getNext() {
        // Never chains: every entry reports no next entry.
        return null;
    }

    @Override
    public Object getValue() {
        // Boolean.TRUE only marks presence in the set.
        return Boolean.TRUE;
    }
}
