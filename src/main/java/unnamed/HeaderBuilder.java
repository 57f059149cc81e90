package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects request headers for an image address. Once sealed, a put copies the map first, so
 * headers already handed out do not change.
 */
public final class HeaderBuilder {
    public Map<String, String> headers = new LinkedHashMap<>();
    public boolean sealed;

    public HeaderBuilder put(String key, String value) {
        // Once sealed, the map may already be handed out, so it is copied once and unsealed before
        // the change.
        if (sealed) {
            sealed = false;
            headers = new LinkedHashMap<>(headers);
        }
        // A null value removes the header instead of storing null.
        if (value == null) {
            headers.remove(key);
        } else {
            headers.put(key, value);
        }
        return this;
    }
}
