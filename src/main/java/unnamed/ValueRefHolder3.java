package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * Weak key, weak value.
 */
public class ValueRefHolder3 extends WeakKeyDummyValueEntry {
    public volatile WeakValueRef value = new WeakValueReferenceImpl(null, null, this);

    public ValueRefHolder3(ReferenceQueue<Object> queue, Object key, int hash) {
        super(queue, key, hash);
    }

    @Override
    public Object getValue() {
        return value.get();
    }
}
