package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects entries in insertion order and builds a read-only map of them.
 */
public final class MapBuilder {
    private final LinkedHashMap<Object, Object> map;

    public MapBuilder(int expectedSize) {
        // Never fewer than 16 buckets. Putting an existing key again keeps its first position.
        this.map = new LinkedHashMap<>(Math.max(16, AndroidCompatUtils.hashCapacity(expectedSize)));
    }

    public MapBuilder put(Object key, Object value) {
        map.put(key, value);
        return this;
    }

    public Map<Object, Object> build() {
        // A read-only view: puts made after build still show in it.
        return Collections.unmodifiableMap(map);
    }
}
