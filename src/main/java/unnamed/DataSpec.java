package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

/**
 * Describes one media load: the uri, the byte range and the HTTP details of the request.
 */
public final class DataSpec {
    public static final long LENGTH_UNSET = -1;

    public final Uri uri;
    public final long position;
    /** Bytes to load, or LENGTH_UNSET for all up to the end. */
    public final long length;
    public final String httpMethod;
    public final Map<String, String> httpRequestHeaders;
    public final String key;
    public final int flags;

    public DataSpec(Uri uri) {
        // Defaults: from byte 0 to the end, a plain GET, no headers, no key, no flags.
        this(uri, 0, LENGTH_UNSET, "GET", Collections.emptyMap(), null, 0);
    }

    public DataSpec(Uri uri, long position, long length, String httpMethod,
                    Map<String, String> httpRequestHeaders, String key, int flags) {
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.httpMethod = httpMethod;
        // Kept as given; the map is not copied.
        this.httpRequestHeaders = httpRequestHeaders;
        this.key = key;
        this.flags = flags;
    }

    @Override
    public String toString() {
        // Headers are left out of the text.
        return "DataSpec[" + httpMethod + " " + uri + ", " + position + ", " + length + ", " + key + ", " + flags + "]";
    }
}
