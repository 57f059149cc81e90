/*
 * Weak-key, weak-value entry tied to the given reference queue, with a final link to the next
 * chain entry that getNext returns.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class LinkedWeakKeyWeakValueEntry extends WeakKeyWeakValueEntry {
    public final WeakKeyWeakValueEntry next;

    public LinkedWeakKeyWeakValueEntry(ReferenceQueue<Object> queue, Object key, int hash, WeakKeyWeakValueEntry next) {
        super(queue, key, hash);
        this.next = next;
    }

    @Override
    public SegmentedMapEntry getNext() {
        return next;
    }
}
