/*
 * Presents a map's keys as a live NavigableSet: reads and removals go straight to the map, so
 * changes show in both. Size, membership, removal and clearing work for any Map, but every
 * navigation method casts the map to NavigableMap through nav, so on a plain map those calls throw
 * ClassCastException. Sub-sets, head sets and tail sets are the navigableKeySet views of the
 * matching sub-maps, so they stay live as well.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedSet;

/**
 * The keys of a map as a live set. For a NavigableMap the navigation calls go to the map's key
 * lookups and sub-maps.
 */
public final class KeySet extends AbstractSet implements NavigableSet {
    public final Map map;

    public KeySet(Map map) {
        this.map = map;
    }

    private NavigableMap nav() {
        return (NavigableMap) map;
    }

    @Override
    public Iterator iterator() {
        return new MapKeyIterator(map.entrySet().iterator());
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override
    public boolean remove(Object o) {
        // The containsKey check lets remove report true for a key mapped to null, where map.remove
        // alone would return null either way.
        if (map.containsKey(o)) {
            map.remove(o);
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Comparator comparator() {
        return nav().comparator();
    }

    @Override
    public Object first() {
        return nav().firstKey();
    }

    @Override
    public Object last() {
        return nav().lastKey();
    }

    @Override
    public Object lower(Object e) {
        return nav().lowerKey(e);
    }

    @Override
    public Object floor(Object e) {
        return nav().floorKey(e);
    }

    @Override
    public Object ceiling(Object e) {
        return nav().ceilingKey(e);
    }

    @Override
    public Object higher(Object e) {
        return nav().higherKey(e);
    }

    @Override
    public Object pollFirst() {
        // Polling the entry also removes the key from the map; an empty map yields a null entry,
        // which is what keyOrNull receives.
        return AndroidCompatUtils.keyOrNull(nav().pollFirstEntry());
    }

    @Override
    public Object pollLast() {
        return AndroidCompatUtils.keyOrNull(nav().pollLastEntry());
    }

    @Override
    public NavigableSet descendingSet() {
        // The descending view comes from the map itself, so it is the map's own key set, not a
        // KeySet.
        return nav().descendingKeySet();
    }

    @Override
    public Iterator descendingIterator() {
        return descendingSet().iterator();
    }

    @Override
    public NavigableSet subSet(Object from, boolean fromInclusive, Object to, boolean toInclusive) {
        // Bounds go to subMap unchanged, so from greater than to makes the map throw
        // IllegalArgumentException.
        return nav().subMap(from, fromInclusive, to, toInclusive).navigableKeySet();
    }

    @Override
    public NavigableSet headSet(Object to, boolean inclusive) {
        return nav().headMap(to, inclusive).navigableKeySet();
    }

    @Override
    public NavigableSet tailSet(Object from, boolean inclusive) {
        return nav().tailMap(from, inclusive).navigableKeySet();
    }

    @Override
    public SortedSet subSet(Object from, Object to) {
        // The SortedSet forms use half-open ranges: subSet includes from and excludes to, headSet
        // excludes to, and tailSet includes from; with keys 1..5, subSet(2, 4) gives 2 and 3.
        return subSet(from, true, to, false);
    }

    @Override
    public SortedSet headSet(Object to) {
        return headSet(to, false);
    }

    @Override
    public SortedSet tailSet(Object from) {
        return tailSet(from, true);
    }
}
