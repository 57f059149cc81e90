package unnamed;

/**
 * A read-only map stored as key/value pairs in one array: pair i sits at 2*i and 2*i+1, offset
 * saying which of the two is the key.
 */
public final class PairArrayMap extends SerializableMap {
    public final Object[] keysAndValues;
    /**
     * 0 puts keys in even slots and values in odd ones; 1 the reverse.
     */
    public final int offset;
    public final int size;

    public PairArrayMap(Object[] keysAndValues, int offset, int size) {
        this.keysAndValues = keysAndValues;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public Object get(Object key) {
        // Null is never a key, so get(null) returns null without scanning.
        if (key == null) {
            return null;
        }
        // Linear scan of up to size pairs. With {"a",1,"b",2} and offset 0, get("b") matches slot
        // 2 and returns slot 3, which is 2.
        for (int i = 0; i < size; i++) {
            if (key.equals(keysAndValues[2 * i + offset])) {
                // offset ^ 1 turns 0 into 1 and 1 into 0, picking the other slot of the pair.
                return keysAndValues[2 * i + (offset ^ 1)];
            }
        }
        return null;
    }

    @Override
    public boolean containsKey(Object key) {
        // A key mapped to null counts as absent.
        return get(key) != null;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public MapEntrySet entrySet() {
        return new MapEntrySet(this, new EntryListView(this));
    }
}
