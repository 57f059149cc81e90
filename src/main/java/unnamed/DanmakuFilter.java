package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A danmaku filter keyed by name. The maximum-lines filter keeps, per danmaku type, how many lines
 * may be shown.
 */
public class DanmakuFilter {
    public final String name;
    public final Map<Object, Object> limits = new HashMap<>();

    public DanmakuFilter(String name) {
        this.name = name;
    }

    public void apply(HashMap values) {
        // Replaces all limits; a null map leaves none.
        limits.clear();
        if (values != null) {
            limits.putAll(values);
        }
    }

    /** Returns the line limit for a type, or -1 when none is set. */
    public int limitFor(Object type) {
        Object value = limits.get(type);
        // Any non-Integer value counts as unset, so a Long limit gives -1.
        return value instanceof Integer ? (Integer) value : -1;
    }
}
