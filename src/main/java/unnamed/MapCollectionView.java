/*
 * Exposes one column of an IndexedMap, keys or values chosen by offset, as a Collection whose
 * every operation goes straight to the map's col methods, so the view reflects later changes and
 * removals through it edit the map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The keys (offset 0) or values (offset 1) of an IndexedMap as a live collection; removing
 * through it removes the entry from the map.
 */
public class MapCollectionView extends AbstractCollection {
    public final IndexedMap map;
    public final int offset;

    public MapCollectionView(IndexedMap map, int offset) {
        this.map = map;
        this.offset = offset;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // Position of the next entry to hand out; remove steps it back one so that index is
            // read again next.
            int index;
            boolean canRemove;

            @Override
            public boolean hasNext() {
                return index < map.colGetSize();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object result = map.colGetEntry(index, offset);
                index++;
                // Allows one remove per next; a second remove without a new next throws
                // IllegalStateException.
                canRemove = true;
                return result;
            }

            @Override
            public void remove() {
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                index--;
                map.colRemoveAt(index);
                canRemove = false;
            }
        };
    }

    @Override
    public int size() {
        return map.colGetSize();
    }

    @Override
    public boolean contains(Object o) {
        // Offset 0 searches keys and any other offset searches values.
        return offset == 0 ? map.colIndexOfKey(o) >= 0 : map.colIndexOfValue(o) >= 0;
    }

    @Override
    public boolean remove(Object o) {
        int index = offset == 0 ? map.colIndexOfKey(o) : map.colIndexOfValue(o);
        if (index >= 0) {
            map.colRemoveAt(index);
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        map.colClear();
    }
}
