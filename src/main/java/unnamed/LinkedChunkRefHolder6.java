package unnamed;

import java.lang.ref.ReferenceQueue;

public final class LinkedChunkRefHolder6 extends WeakKeyStrongValueEntry {
    public final WeakKeyStrongValueEntry next;

    public LinkedChunkRefHolder6(ReferenceQueue<Object> queue, Object key, int hash, WeakKeyStrongValueEntry next) {
        super(queue, key, hash);
        this.next = next;
    }

    @Override
    public SegmentedMapEntry getNext() {
        return next;
    }
}
