package unnamed;

import java.lang.ref.ReferenceQueue;

public final class LinkedWeakKeyStrongValueEntry extends ChunkRefHolder6 {
    public final ChunkRefHolder6 next;

    public LinkedWeakKeyStrongValueEntry(ReferenceQueue<Object> queue, Object key, int hash, ChunkRefHolder6 next) {
        super(queue, key, hash);
        this.next = next;
    }

    @Override
    public ChunkSourceArg2 getNext() {
        return next;
    }
}
