/*
 * Keeps values by name in a HashMap: registering a name again replaces its value, and get gives
 * null for an unknown name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Named values registered for later lookup.
 */
public final class Registry {

    public final Map<String, Object> entries = new HashMap<>();

    public void register(String name, Object value) {
        entries.put(name, value);
    }

    public Object get(String name) {
        return entries.get(name);
    }
}
