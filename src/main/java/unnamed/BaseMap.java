package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects entries before a read-only map is made from them; put can be chained.
 */
public class BaseMap {
    /**
     * Keeps first-put order; putting a key again keeps its place.
     */
    public final Map map = new LinkedHashMap();

    public BaseMap put(Object key, Object value) {
        map.put(key, value);
        return this;
    }
}
