/*
 * Strong-key, weak-value entry with a final link to the next entry of its chain, which getNext
 * returns unchanged.
 */
package unnamed;

public final class LinkedStrongKeyWeakValueEntry extends StrongKeyWeakValueEntry {
    public final StrongKeyWeakValueEntry next;

    public LinkedStrongKeyWeakValueEntry(Object key, int hash, StrongKeyWeakValueEntry next) {
        super(key, hash);
        this.next = next;
    }

    @Override
    public SegmentedMapEntry getNext() {
        return next;
    }
}
