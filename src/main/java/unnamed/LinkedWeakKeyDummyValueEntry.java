/*
 * Weak-key entry with a dummy value, registered with the given reference queue, that also keeps a
 * final link to the next chain entry returned by getNext.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class LinkedWeakKeyDummyValueEntry extends WeakKeyDummyValueEntry {
    public final WeakKeyDummyValueEntry next;

    public LinkedWeakKeyDummyValueEntry(ReferenceQueue<Object> queue, Object key, int hash, WeakKeyDummyValueEntry next) {
        super(queue, key, hash);
        this.next = next;
    }

    @Override
    public SegmentedMapEntry getNext() {
        return next;
    }
}
