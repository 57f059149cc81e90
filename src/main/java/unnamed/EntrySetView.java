/*
 * Backs the entry set of an AbstractNavigableMap: iteration and size come from the map, and remove
 * and clear change the map itself.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The entries of an AbstractNavigableMap, walked with its entry iterator.
 */
public final class EntrySetView extends AbstractSet {
    public final AbstractNavigableMap map;
    public final int mode;

    public EntrySetView(AbstractNavigableMap map, int mode) {
        this.map = map;
        this.mode = mode;
    }

    @Override
    public Iterator iterator() {
        return map.entryIterator();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry e = (Map.Entry) o;
        Object key = e.getKey();
        Object value = map.get(key);
        // get returns null both for an absent key and for a key mapped to null, so containsKey
        // tells the two apart.
        return value == null ? e.getValue() == null && map.containsKey(key) : value.equals(e.getValue());
    }

    @Override
    public boolean remove(Object o) {
        // Only an entry whose key and value both match is removed.
        if (contains(o)) {
            map.remove(((Map.Entry) o).getKey());
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        map.clear();
    }
}
