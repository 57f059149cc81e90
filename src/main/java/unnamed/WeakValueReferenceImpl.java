package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weakly held value of an entry, enqueued on its segment's value queue once collected.
 */
public final class WeakValueReferenceImpl extends WeakReference<Object> implements WeakValueRef {
    public final SegmentedMapEntry entry;

    public WeakValueReferenceImpl(ReferenceQueue<Object> queue, Object referent, SegmentedMapEntry entry) {
        // A null queue means this reference is never enqueued.
        super(referent, queue);
        this.entry = entry;
    }

    @Override
    public SegmentedMapEntry getEntry() {
        return entry;
    }

    @Override
    public WeakValueReferenceImpl copyWith(ReferenceQueue<Object> queue, SegmentedMapEntry entry) {
        // The copy reads the value now; if it was already collected, the copy holds null.
        return new WeakValueReferenceImpl(queue, get(), entry);
    }
}
