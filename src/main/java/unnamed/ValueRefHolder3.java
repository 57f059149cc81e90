package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak key, weak value.
 */
public class ValueRefHolder3 extends WeakReference<Object> implements ChunkSourceArg2 {
    public final int hash;
    public volatile WeakValueRef value = new ModeValueRef(null, null, this);
    public ValueRefHolder3(ReferenceQueue<Object> queue, Object key, int hash) {
        super(key, queue);
        this.hash = hash;
    }

    @Override
    public Object getKey() {
        return get();
    }

    @Override
    public int getHash() {
        return hash;
    }

    @Override
    public ChunkSourceArg2 getNext() {
        return null;
    }

    @Override
    public Object getValue() {
        return value.get();
    }
}
