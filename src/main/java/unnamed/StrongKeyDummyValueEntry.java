package unnamed;

/**
 * Strong key, no value of its own: the entry stands for set membership.
 */
public class StrongKeyDummyValueEntry extends StrongKeyEntry {
    public StrongKeyDummyValueEntry(Object key, int hash) {
        super(key, hash);
    }

    @Override
    public Object getValue() {
        // The same non-null value for every entry, so a present key always reads as present.
        return Boolean.TRUE;
    }
}
