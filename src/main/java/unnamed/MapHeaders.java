/*
 * Supplies Glide with a fixed set of request headers copied from a map, with equality and hash
 * taken from those headers.
 */
package unnamed;

import com.bumptech.glide.load.model.Headers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fixed request headers for Glide, taken from a map.
 */
public final class MapHeaders implements Headers {
    public final Map<String, String> headers;

    public MapHeaders(Map<String, String> headers) {
        // Copying into a LinkedHashMap keeps the caller's order and hides later changes to their
        // map; the copy is then wrapped read-only.
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MapHeaders && headers.equals(((MapHeaders) o).headers);
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    @Override
    public String toString() {
        return "MapHeaders{headers=" + headers + '}';
    }
}
