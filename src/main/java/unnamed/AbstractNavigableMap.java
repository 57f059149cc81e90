/*
 * Provides a NavigableMap base where subclasses supply the bounded range views and two entry
 * iterators, one ascending and one descending. Each nearest-key lookup takes a bounded head or
 * tail view and reads that view's first or last entry. First and last reads and polls go through
 * the two iterators. The one-argument range methods fix the bounds the SortedMap way: head
 * exclusive, tail inclusive, sub inclusive-low and exclusive-high.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;

public abstract class AbstractNavigableMap extends AbstractMap implements NavigableMap {
    @Override
    public final Map.Entry ceilingEntry(Object obj) {
        // Ceiling is the smallest key at or above obj, so the tail view includes obj itself; with
        // keys 1, 3, 5, a call with 3 reads 3 and a call with 4 reads 5.
        return tailMap(obj, true).firstEntry();
    }

    @Override
    public final Object ceilingKey(Object obj) {
        return AndroidCompatUtils.keyOrNull(ceilingEntry(obj));
    }

    @Override
    public final void clear() {
        // Emptying the map goes through the subclass's ascending entry iterator rather than any
        // stored collection.
        Preconditions.clearIterator(entryIterator());
    }

    @Override
    public final NavigableSet descendingKeySet() {
        // Keys come from the descending map, so they run from largest to smallest; the cast holds
        // because descendingMap below returns a DescendingMap.
        return ((DescendingMap) descendingMap()).navigableKeySet();
    }

    @Override
    public final NavigableMap descendingMap() {
        return new DescendingMap(this);
    }

    @Override
    public final Set entrySet() {
        return new EntrySetView(this, 2);
    }

    @Override
    public final Map.Entry firstEntry() {
        // Null is the default, so an empty map gives null here rather than an exception.
        return (Map.Entry) Preconditions.nextOrDefault(entryIterator(), null);
    }

    @Override
    public final Object firstKey() {
        Map.Entry entryFirstEntry = firstEntry();
        if (entryFirstEntry == null) {
            // Unlike firstEntry, the key accessor must throw on an empty map.
            throw new NoSuchElementException();
        }
        return entryFirstEntry.getKey();
    }

    @Override
    public final Map.Entry floorEntry(Object obj) {
        // With keys 1, 3, 5, a call with 4 reads 3, the last entry of the inclusive head view.
        return headMap(obj, true).lastEntry();
    }

    @Override
    public final Object floorKey(Object obj) {
        return AndroidCompatUtils.keyOrNull(floorEntry(obj));
    }

    @Override
    public final SortedMap headMap(Object obj) {
        return headMap(obj, false);
    }

    @Override
    public final Map.Entry higherEntry(Object obj) {
        // The exclusive tail drops obj itself, so with keys 1, 3, 5, a call with 3 reads 5.
        return tailMap(obj, false).firstEntry();
    }

    @Override
    public final Object higherKey(Object obj) {
        return AndroidCompatUtils.keyOrNull(higherEntry(obj));
    }

    @Override
    public final Set keySet() {
        return new KeySet(this);
    }

    @Override
    public final Map.Entry lastEntry() {
        return (Map.Entry) Preconditions.nextOrDefault(descendingIterator(), null);
    }

    @Override
    public final Object lastKey() {
        Map.Entry entryLastEntry = lastEntry();
        if (entryLastEntry == null) {
            throw new NoSuchElementException();
        }
        return entryLastEntry.getKey();
    }

    @Override
    public final Map.Entry lowerEntry(Object obj) {
        // The exclusive head drops obj, so with keys 1, 3, 5, a call with 3 reads 1.
        return headMap(obj, false).lastEntry();
    }

    @Override
    public final Object lowerKey(Object obj) {
        return AndroidCompatUtils.keyOrNull(lowerEntry(obj));
    }

    @Override
    public final NavigableSet navigableKeySet() {
        return new KeySet(this);
    }

    @Override
    public final Map.Entry pollFirstEntry() {
        return (Map.Entry) Preconditions.pollNext(entryIterator());
    }

    @Override
    public final Map.Entry pollLastEntry() {
        return (Map.Entry) Preconditions.pollNext(descendingIterator());
    }

    @Override
    public final SortedMap subMap(Object obj, Object obj2) {
        return subMap(obj, true, obj2, false);
    }

    @Override
    public final SortedMap tailMap(Object obj) {
        return tailMap(obj, true);
    }

    /**
     * lastEntry and pollLastEntry read only the first element of this largest-key-first iterator.
     */
    public abstract Iterator descendingIterator();

    /**
     * Ascending entry order; firstEntry, pollFirstEntry and clear all depend on it.
     */
    public abstract Iterator entryIterator();
}
