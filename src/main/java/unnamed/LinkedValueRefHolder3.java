package unnamed;

import java.lang.ref.ReferenceQueue;

public final class LinkedValueRefHolder3 extends WeakKeyWeakValueEntry {
    public final WeakKeyWeakValueEntry next;

    public LinkedValueRefHolder3(ReferenceQueue<Object> queue, Object key, int hash, WeakKeyWeakValueEntry next) {
        super(queue, key, hash);
        this.next = next;
    }

    @Override
    public ChunkSourceArg2 getNext() {
        return next;
    }
}
