package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * A segment whose entries hold weak keys, strong values.
 */
public final class WeakKeyStrongValueSegment extends MapSegment {
    /**
     * The queue for this segment's weak keys; values are held strongly.
     */
    public final ReferenceQueue<Object> queueForKeys = new ReferenceQueue<>();

    public WeakKeyStrongValueSegment(SegmentedMap map, int initialCapacity) {
        super(map, initialCapacity);
    }
}
