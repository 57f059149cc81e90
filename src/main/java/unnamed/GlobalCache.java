package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache of measured text sizes, shared by every renderer; cleared when the text scale changes.
 */
public final class GlobalCache {
    /**
     * Static, so every GlobalCache instance reads and writes this one map.
     */
    public static final Map<String, Float> entries = new HashMap<>();

    /**
     * null when no size is stored for the key.
     */
    public final Float get(String key) {
        return entries.get(key);
    }

    public final void put(String key, float value) {
        entries.put(key, value);
    }
}
