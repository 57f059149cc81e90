package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A read-only map sorted by key: by the comparator, or by natural order when it is null.
 */
public final class MapFactory extends AbstractMap {
    private final SortedMap sorted;

    private MapFactory(SortedMap sorted) {
        // fromMapEntries keeps no other reference to the TreeMap, so the contents cannot change
        // afterwards.
        this.sorted = Collections.unmodifiableSortedMap(sorted);
    }

    /**
     * The map of the given entries; a key given twice throws.
     */
    public static MapFactory fromMapEntries(Collection entries, Comparator comparator) {
        TreeMap map = new TreeMap(comparator);
        for (Object o : entries) {
            Map.Entry e = (Map.Entry) o;
            // Duplicates are judged by the comparator, or by compareTo, not by equals. Under
            // natural order a null key makes TreeMap throw NullPointerException.
            if (map.containsKey(e.getKey())) {
                throw new IllegalArgumentException("Multiple entries with same key: " + e.getKey());
            }
            map.put(e.getKey(), e.getValue());
        }
        return new MapFactory(map);
    }

    public Comparator comparator() {
        return sorted.comparator();
    }

    @Override
    public Object get(Object key) {
        return sorted.get(key);
    }

    @Override
    public Set entrySet() {
        // Entries come in key order and cannot be changed through the set.
        return sorted.entrySet();
    }
}
