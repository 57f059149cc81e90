package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weakly held value of an entry, enqueued on its segment's value queue once collected.
 */
public final class WeakValueReferenceImpl extends WeakReference<Object> implements WeakValueRef {
    public final ChunkSourceArg2 entry;

    public WeakValueReferenceImpl(ReferenceQueue<Object> queue, Object referent, ChunkSourceArg2 entry) {
        super(referent, queue);
        this.entry = entry;
    }

    @Override
    public ChunkSourceArg2 getEntry() {
        return entry;
    }

    @Override
    public WeakValueReferenceImpl copyWith(ReferenceQueue<Object> queue, ChunkSourceArg2 entry) {
        return new WeakValueReferenceImpl(queue, get(), entry);
    }
}
