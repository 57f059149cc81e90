package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * A segment whose entries hold weak keys, no values.
 */
public final class WeakKeyDummyValueSegment extends MapSegment {
    /**
     * The queue for this segment's weak keys.
     */
    public final ReferenceQueue<Object> queueForKeys = new ReferenceQueue<>();

    public WeakKeyDummyValueSegment(SegmentedMap map, int initialCapacity) {
        super(map, initialCapacity);
    }
}
