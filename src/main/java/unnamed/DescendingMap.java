/*
 * Presents a forward navigable map in reverse key order without copying it. Lookups by key pass
 * straight through, while each ordered query is swapped for its mirror: first with last, lower
 * with higher, floor with ceiling, and head with tail. Removals made through this view act on the
 * forward map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;

/**
 * A NavigableMap in reverse order, backed by the forward map: every query asks the forward map
 * the mirrored question.
 */
public final class DescendingMap extends AbstractMap implements NavigableMap {
    public final AbstractNavigableMap forward;

    public DescendingMap(AbstractNavigableMap forward) {
        this.forward = forward;
    }

    @Override
    public Comparator comparator() {
        // A null forward comparator means natural order, which Collections.reverseOrder()
        // reverses; otherwise the given comparator is reversed.
        Comparator c = forward.comparator();
        return c == null ? Collections.reverseOrder() : Collections.reverseOrder(c);
    }

    @Override
    public Object get(Object key) {
        // Membership and removal do not depend on order, so they use the forward map unchanged.
        return forward.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return forward.containsKey(key);
    }

    @Override
    public Object remove(Object key) {
        return forward.remove(key);
    }

    @Override
    public int size() {
        return forward.size();
    }

    @Override
    public void clear() {
        forward.clear();
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                // Entries come out from the largest key down, and size is read live from the
                // forward map.
                return forward.descendingIterator();
            }

            @Override
            public int size() {
                return forward.size();
            }
        };
    }

    @Override
    public Object firstKey() {
        return forward.lastKey();
    }

    @Override
    public Object lastKey() {
        return forward.firstKey();
    }

    @Override
    public Map.Entry lowerEntry(Object key) {
        // With forward keys 1, 3, 5, this view runs 5, 3, 1. So lowerEntry(3) here is the entry
        // just before 3 in that order, which is forward.higherEntry(3), key 5.
        return forward.higherEntry(key);
    }

    @Override
    public Object lowerKey(Object key) {
        return forward.higherKey(key);
    }

    @Override
    public Map.Entry floorEntry(Object key) {
        // floorEntry(4) with forward keys 1, 3, 5 gives key 5, the nearest key at or before 4 in
        // reverse order.
        return forward.ceilingEntry(key);
    }

    @Override
    public Object floorKey(Object key) {
        return forward.ceilingKey(key);
    }

    @Override
    public Map.Entry ceilingEntry(Object key) {
        return forward.floorEntry(key);
    }

    @Override
    public Object ceilingKey(Object key) {
        return forward.floorKey(key);
    }

    @Override
    public Map.Entry higherEntry(Object key) {
        return forward.lowerEntry(key);
    }

    @Override
    public Object higherKey(Object key) {
        return forward.lowerKey(key);
    }

    @Override
    public Map.Entry firstEntry() {
        return forward.lastEntry();
    }

    @Override
    public Map.Entry lastEntry() {
        return forward.firstEntry();
    }

    @Override
    public Map.Entry pollFirstEntry() {
        // Polling removes from the forward map, taking its last entry as this view's first.
        return forward.pollLastEntry();
    }

    @Override
    public Map.Entry pollLastEntry() {
        return forward.pollFirstEntry();
    }

    @Override
    public NavigableMap descendingMap() {
        // Reversing twice returns the forward map itself, not a new view.
        return forward;
    }

    @Override
    public Set keySet() {
        return navigableKeySet();
    }

    @Override
    public NavigableSet navigableKeySet() {
        return new KeySet(this);
    }

    @Override
    public NavigableSet descendingKeySet() {
        return forward.navigableKeySet();
    }

    @Override
    public NavigableMap subMap(Object fromKey, boolean fromInclusive, Object toKey, boolean toInclusive) {
        // The bounds swap places: subMap(5, true, 1, false) on keys 1, 3, 5 asks forward.subMap(1,
        // false, 5, true), which gives 3 and 5, and then reverses that to 5, 3.
        return forward.subMap(toKey, toInclusive, fromKey, fromInclusive).descendingMap();
    }

    @Override
    public NavigableMap headMap(Object toKey, boolean inclusive) {
        // A head of the reversed order is the tail of the forward order, reversed again.
        return forward.tailMap(toKey, inclusive).descendingMap();
    }

    @Override
    public NavigableMap tailMap(Object fromKey, boolean inclusive) {
        return forward.headMap(fromKey, inclusive).descendingMap();
    }

    @Override
    public SortedMap subMap(Object fromKey, Object toKey) {
        // As SortedMap requires, subMap and tailMap include the starting key, while subMap and
        // headMap exclude the ending key.
        return subMap(fromKey, true, toKey, false);
    }

    @Override
    public SortedMap headMap(Object toKey) {
        return headMap(toKey, false);
    }

    @Override
    public SortedMap tailMap(Object fromKey) {
        return tailMap(fromKey, true);
    }
}
