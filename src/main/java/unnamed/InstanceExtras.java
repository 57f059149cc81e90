package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values handed to a factory along with the class to make.
 */
public class InstanceExtras {
    /**
     * Keeps insertion order; get on a missing key returns null.
     */
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }
}
