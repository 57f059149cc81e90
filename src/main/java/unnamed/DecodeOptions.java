/*
 * A mutable key-value map of decode settings. set returns the same object so calls can be chained,
 * and get returns null for a key that was never set.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Named settings for one decode.
 */
public final class DecodeOptions {
    public final Map<Object, Object> values = new HashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }

    public DecodeOptions set(Object key, Object value) {
        values.put(key, value);
        return this;
    }
}
