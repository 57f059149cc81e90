package unnamed;

import android.util.Pair;

/**
 * Identifies one period of a playlist entry: the entry's sequence key and its period value.
 * withPair gives a copy of the same key bound to another value.
 */
public final class EntryItem {

    public final Object value;

    public final long key;

    public EntryItem(Object value, long key) {
        this.value = value;
        this.key = key;
    }

    public EntryItem withPair(Pair pair) {
        // This returns a new item; this one is unchanged and the key is shared.
        return new EntryItem(pair, this.key);
    }
}
