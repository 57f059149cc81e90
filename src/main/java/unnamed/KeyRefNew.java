package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * A segment whose entries hold weak keys, strong values.
 */
public final class KeyRefNew extends MapSegment {
    public final ReferenceQueue<Object> queueForKeys = new ReferenceQueue<>();

    public KeyRefNew(SegmentedMap map, int initialCapacity) {
        super(map, initialCapacity);
    }
}
