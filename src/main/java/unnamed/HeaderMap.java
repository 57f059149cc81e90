package unnamed;

import java.util.LinkedHashMap;

/**
 * Request headers by name, in insertion order.
 */
public final class HeaderMap extends LinkedHashMap<String, String> {
}
