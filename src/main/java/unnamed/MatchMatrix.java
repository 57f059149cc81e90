package unnamed;

import java.util.Map;

/**
 * A read-only multimap: each key maps to a collection of values; size counts all values.
 * ReflectFields sets map and size when an instance is read back from a stream.
 */
public abstract class MatchMatrix implements Multimap {
    /**
     * Transient, so serialization skips them and ReflectFields has to set them on read-back.
     */
    final transient Map map;
    final transient int size;

    public MatchMatrix(Map map, int size) {
        this.map = map;
        this.size = size;
    }

    @Override
    public Map asMap() {
        return map;
    }

    /**
     * Counts every value across all keys, not the number of keys, and is never recomputed from
     * map.
     */
    public int size() {
        return size;
    }
}
