/*
 * Base map entry that holds its key and precomputed hash in final fields. getNext always returns
 * null, and each subclass supplies the value.
 */
package unnamed;

/**
 * An entry holding its key strongly.
 */
public abstract class StrongKeyEntry implements SegmentedMapEntry {
    public final Object key;
    public final int hash;

    public StrongKeyEntry(Object key, int hash) {
        this.key = key;
        this.hash = hash;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public int getHash() {
        return hash;
    }

    @Override
    public SegmentedMapEntry getNext() {
        return null;
    }
}
