package unnamed;

import java.lang.ref.ReferenceQueue;

public final class LinkedWeakKeyWeakValueEntry extends ValueRefHolder3 {
    public final ValueRefHolder3 next;

    public LinkedWeakKeyWeakValueEntry(ReferenceQueue<Object> queue, Object key, int hash, ValueRefHolder3 next) {
        super(queue, key, hash);
        this.next = next;
    }

    @Override
    public SegmentedMapEntry getNext() {
        return next;
    }
}
