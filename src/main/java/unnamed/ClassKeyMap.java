package unnamed;

import androidx.collection.ArrayMap;

/**
 * Map from a class key to the cached list of resource classes for it.
 */
public final class ClassKeyMap extends ArrayMap<CacheKeys, Object> {
}
