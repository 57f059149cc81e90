/*
 * Strong-key, strong-value entry that also holds the next entry of its chain; the link is final,
 * so getNext always returns the construction-time successor.
 */
package unnamed;

public final class LinkedStrongKeyStrongValueEntry extends StrongKeyStrongValueEntry {
    public final StrongKeyStrongValueEntry next;

    public LinkedStrongKeyStrongValueEntry(Object key, int hash, StrongKeyStrongValueEntry next) {
        super(key, hash);
        this.next = next;
    }

    @Override
    public SegmentedMapEntry getNext() {
        return next;
    }
}
