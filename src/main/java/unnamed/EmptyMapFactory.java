/*
 * Hands out Collections.emptyMap, a shared map that cannot take entries.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Makes empty maps.
 */
public final class EmptyMapFactory {
    private EmptyMapFactory() {
    }

    public static Map<Object, Object> create() {
        return Collections.emptyMap();
    }
}
