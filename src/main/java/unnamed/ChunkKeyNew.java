package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * A segment whose entries hold weak keys, no values.
 */
public final class ChunkKeyNew extends ChunkSourceArg {
    public final ReferenceQueue<Object> queueForKeys = new ReferenceQueue<>();

    public ChunkKeyNew(ChunkSourceArg3 map, int initialCapacity) {
        super(map, initialCapacity);
    }
}
