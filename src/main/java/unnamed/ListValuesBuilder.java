package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds key -> list-of-values maps: the key map comes from the owner, each value list is an
 * ArrayList sized for two values.
 */
public final class ListValuesBuilder {
    public final AppUtils keys;
    public final int expectedValuesPerKey = 2;

    public ListValuesBuilder(AppUtils keys) {
        this.keys = keys;
    }

    public Map<Object, List<Object>> build() {
        // Each call makes a new map; its kind and key order come from the owner.
        return keys.createMap();
    }

    /** Adds value to key's list, creating the list on first use. */
    public void put(Map<Object, List<Object>> map, Object key, Object value) {
        List<Object> values = map.get(key);
        if (values == null) {
            // Lists start with room for two values and still grow when more arrive.
            values = new ArrayList<>(expectedValuesPerKey);
            map.put(key, values);
        }
        values.add(value);
    }
}
