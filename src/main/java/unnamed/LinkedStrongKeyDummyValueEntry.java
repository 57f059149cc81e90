/*
 * Strong-key entry with a dummy value that also keeps a fixed link to the next entry of its chain,
 * returned by getNext.
 */
package unnamed;

public final class LinkedStrongKeyDummyValueEntry extends StrongKeyDummyValueEntry {
    public final StrongKeyDummyValueEntry next;

    public LinkedStrongKeyDummyValueEntry(Object key, int hash, StrongKeyDummyValueEntry next) {
        super(key, hash);
        this.next = next;
    }

    @Override
    public SegmentedMapEntry getNext() {
        return next;
    }
}
