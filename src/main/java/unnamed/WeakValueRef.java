package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * A weakly held value of a map entry.
 */
public interface WeakValueRef {
    /**
     * Null once the value has been collected or cleared.
     */
    Object get();

    void clear();

    /** The entry this value belongs to. */
    SegmentedMapEntry getEntry();

    /** A new reference to the same value, for entry, enqueued on queue. */
    WeakValueRef copyWith(ReferenceQueue<Object> queue, SegmentedMapEntry entry);
}
