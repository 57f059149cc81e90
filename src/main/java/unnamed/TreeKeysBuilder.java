package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds a multimap whose keys are kept sorted by the comparator and whose values for a key keep
 * their insertion order.
 */
public final class TreeKeysBuilder {
    private final Comparator comparator;

    public TreeKeysBuilder(Comparator comparator) {
        this.comparator = comparator;
    }

    /**
     * Values are always lists, so the builder is returned unchanged.
     */
    public TreeKeysBuilder listValues() {
        return this;
    }

    public Multimap build() {
        return new Multimap(comparator);
    }

    public static final class Multimap {
        private final TreeMap<Object, List<Object>> map;

        Multimap(Comparator comparator) {
            // Keys that compare as 0 share one entry. A null comparator means natural ordering.
            this.map = new TreeMap<>(comparator);
        }

        public boolean put(Object key, Object value) {
            // A key's list is created with its first value, and duplicate values are kept.
            List<Object> values = map.get(key);
            if (values == null) {
                values = new ArrayList<>();
                map.put(key, values);
            }
            // Always true, because the list accepts duplicates.
            return values.add(value);
        }

        /** Every value, by ascending key. */
        public List<Object> values() {
            // A new list on each call, so changing it does not change the map.
            List<Object> all = new ArrayList<>();
            for (Map.Entry<Object, List<Object>> e : map.entrySet()) {
                all.addAll(e.getValue());
            }
            return all;
        }
    }
}
