package unnamed;

import java.util.Collection;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * The ranges of a map keyed by lower bound, looked up by their upper bounds instead. Each call
 * reads the backing map as it is then.
 */
public final class NavigableMapView {
    public final NavigableMap rangesByLowerBound;

    public NavigableMapView(NavigableMap rangesByLowerBound) {
        this.rangesByLowerBound = rangesByLowerBound;
    }

    private TreeMap byUpperBound() {
        // Rebuilt on each call, so later changes to the backing map show up, at the cost of a full
        // copy every time.
        TreeMap map = new TreeMap();
        for (Object value : rangesByLowerBound.values()) {
            Range range = (Range) value;
            // Ranges that share an upper bound collide, and the last one iterated replaces the
            // earlier ones.
            map.put(range.upperBound, range);
        }
        return map;
    }

    public NavigableMap tailMap(Object fromKey, boolean inclusive) {
        // The result is a view of a fresh copy, so writes to it never reach rangesByLowerBound.
        return byUpperBound().tailMap(fromKey, inclusive);
    }

    public NavigableMap headMap(Object toKey, boolean inclusive) {
        return byUpperBound().headMap(toKey, inclusive);
    }

    public Collection values() {
        return byUpperBound().values();
    }
}
