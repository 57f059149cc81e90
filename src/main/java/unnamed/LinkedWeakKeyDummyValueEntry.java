package unnamed;

import java.lang.ref.ReferenceQueue;

public final class LinkedWeakKeyDummyValueEntry extends ChunkRefHolder5 {
    public final ChunkRefHolder5 next;

    public LinkedWeakKeyDummyValueEntry(ReferenceQueue<Object> queue, Object key, int hash, ChunkRefHolder5 next) {
        super(queue, key, hash);
        this.next = next;
    }

    @Override
    public ChunkSourceArg2 getNext() {
        return next;
    }
}
