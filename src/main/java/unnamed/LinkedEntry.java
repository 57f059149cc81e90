package unnamed;

import java.util.List;

/**
 * One key of a grouped linked map: its pooled values and its place in the access-ordered ring.
 * A new entry links to itself until it is put into a ring.
 */
public final class LinkedEntry {

    public final Object key;

    public List values;

    public LinkedEntry next;

    public LinkedEntry prev;

    public LinkedEntry(Object key) {
        // Pointing at itself makes a new entry a valid ring of one.
        this.next = this;
        this.prev = this;
        this.key = key;
    }
}
