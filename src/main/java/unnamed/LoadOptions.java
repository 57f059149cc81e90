/*
 * Keyed options for one request, held in a HashMap; get returns null for unset keys, and set
 * returns this for chaining.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Named options of one load request.
 */
public final class LoadOptions {
    public final Map<Object, Object> values = new HashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }

    public LoadOptions set(Object key, Object value) {
        values.put(key, value);
        return this;
    }
}
