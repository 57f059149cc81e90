package unnamed;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList<>();

    public ItemList() {
    }

    /** capacity: room reserved for that many selected indices. */
    public ItemList(int capacity) {
        items.ensureCapacity(capacity);
    }

    /** Marks the index selected; an index is kept once. */
    public void setSelectedIndex(int index) {
        // contains compares boxed values with equals, so each call scans the whole list.
        if (!items.contains(index)) {
            items.add(index);
        }
    }
}
