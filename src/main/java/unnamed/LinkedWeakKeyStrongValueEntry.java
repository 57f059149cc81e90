/*
 * Weak-key, strong-value entry registered with the given reference queue; it also holds a final
 * link to its chain successor, which getNext returns.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class LinkedWeakKeyStrongValueEntry extends WeakKeyStrongValueEntry {
    public final WeakKeyStrongValueEntry next;

    public LinkedWeakKeyStrongValueEntry(ReferenceQueue<Object> queue, Object key, int hash, WeakKeyStrongValueEntry next) {
        super(queue, key, hash);
        this.next = next;
    }

    @Override
    public SegmentedMapEntry getNext() {
        return next;
    }
}
