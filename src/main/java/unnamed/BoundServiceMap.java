package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Bound services by the binder of their connection.
 */
public class BoundServiceMap extends ConcurrentHashMap<Object, Object> {
}
