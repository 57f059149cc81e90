package unnamed;

import java.util.Map;

/**
 * A map from each key to a collection of values.
 */
public interface Multimap {
    Map asMap();
}
