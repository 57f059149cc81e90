/*
 * Presents an ArrayMap's entries by position. The iterator walks indices 0 to mSize-1 and hands
 * out entries that read and write through keyAt, valueAt and setValueAt at their captured index,
 * and its remove deletes the current index from the map. size and contains read the map on each
 * call, so the set follows later changes.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The entries of an ArrayMap as a live set; an entry's setValue writes into the map.
 */
public final class EntrySet extends AbstractSet<Map.Entry> {
    public final ArrayMap map;
    public final int mode;

    public EntrySet(ArrayMap map, int mode) {
        this.map = map;
        this.mode = mode;
    }

    @Override
    public Iterator<Map.Entry> iterator() {
        return new Iterator<Map.Entry>() {
            int index = -1;
            boolean canRemove;

            @Override
            public boolean hasNext() {
                return index + 1 < map.mSize;
            }

            @Override
            public Map.Entry next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                index++;
                canRemove = true;
                // The entry holds the index, not the key, so after removals or inserts it refers
                // to whatever now sits at that position.
                final int at = index;
                return new Map.Entry() {
                    @Override
                    public Object getKey() {
                        return map.keyAt(at);
                    }

                    @Override
                    public Object getValue() {
                        return map.valueAt(at);
                    }

                    @Override
                    public Object setValue(Object value) {
                        return map.setValueAt(at, value);
                    }

                    @Override
                    public String toString() {
                        return getKey() + "=" + getValue();
                    }
                };
            }

            @Override
            public void remove() {
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                map.removeAt(index);
                // Stepping back keeps the next call from skipping an element: removing at index 2
                // shifts the former index 3 down to 2, and index becomes 1, so next returns it.
                index--;
                // Cleared so a second remove without a next in between throws.
                canRemove = false;
            }
        };
    }

    @Override
    public int size() {
        return map.mSize;
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry e = (Map.Entry) o;
        int index = map.indexOfKey(e.getKey());
        if (index < 0) {
            return false;
        }
        Object value = map.valueAt(index);
        return value == null ? e.getValue() == null : value.equals(e.getValue());
    }
}
