/*
 * Wraps an entry array whose length is fixed as count at construction. get does no bounds check of
 * its own, so an index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

/**
 * A fixed table of entries: count and get by index.
 */
public class TableHolder {
    public final int count;
    private final EntryHolder[] entries;

    public TableHolder(EntryHolder[] entries) {
        this.entries = entries;
        this.count = entries.length;
    }

    public EntryHolder get(int index) {
        return entries[index];
    }

    /**
     * Matches by identity, not equals, and returns the first position or -1; an equal but distinct
     * entry gives -1.
     */
    public int indexOf(EntryHolder entry) {
        for (int i = 0; i < count; i++) {
            if (entries[i] == entry) {
                return i;
            }
        }
        return -1;
    }
}
