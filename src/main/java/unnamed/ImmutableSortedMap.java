/*
 * Hands out the JDK's shared empty, unmodifiable NavigableMap; the class itself cannot be
 * instantiated.
 */
package unnamed;

import java.util.Collections;
import java.util.NavigableMap;

/**
 * Read-only sorted maps.
 */
public final class ImmutableSortedMap {
    private ImmutableSortedMap() {
    }

    public static NavigableMap of() {
        return Collections.emptyNavigableMap();
    }
}
