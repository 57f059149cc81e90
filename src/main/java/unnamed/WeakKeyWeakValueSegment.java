package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * A segment whose entries hold weak keys and values.
 */
public final class WeakKeyWeakValueSegment extends MapSegment {
    /**
     * Two queues: one for collected keys, one for collected values.
     */
    public final ReferenceQueue<Object> queueForKeys = new ReferenceQueue<>();
    public final ReferenceQueue<Object> queueForValues = new ReferenceQueue<>();

    public WeakKeyWeakValueSegment(SegmentedMap map, int initialCapacity) {
        super(map, initialCapacity);
    }
}
