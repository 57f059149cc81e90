package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * A segment whose entries hold weak keys and values.
 */
public final class KeyRefNew2 extends MapSegment {
    public final ReferenceQueue<Object> queueForKeys = new ReferenceQueue<>();
    public final ReferenceQueue<Object> queueForValues = new ReferenceQueue<>();

    public KeyRefNew2(SegmentedMap map, int initialCapacity) {
        super(map, initialCapacity);
    }
}
