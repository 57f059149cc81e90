/*
 * Immutable description of a media request. The constructor validates the offsets and length,
 * turns an empty body into null, and stores an unmodifiable copy of the headers.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Where and how to open a media stream: address, method, body, headers, range, key and flags.
 */
public final class StreamSpec {
    public final Uri uri;
    public final long uriPositionOffset;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map<String, String> httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;
    public final Object customData;

    public StreamSpec(Uri uri, long uriPositionOffset, int httpMethod, byte[] httpBody, Map httpRequestHeaders,
                      long position, long length, String key, int flags, Object customData) {
        // The rules are that position must be at least 0, offset plus position must be at least 0,
        // and length must be positive or exactly -1. For example, position 0 with length 0 throws.
        if (uriPositionOffset + position < 0 || position < 0 || (length <= 0 && length != -1)) {
            throw new IllegalArgumentException();
        }
        this.uri = uri;
        this.uriPositionOffset = uriPositionOffset;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody != null && httpBody.length != 0 ? httpBody : null;
        // Copying the map means later changes to the caller's map are not seen here; a null map
        // makes the HashMap constructor throw.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap<String, String>(httpRequestHeaders));
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
        this.customData = customData;
    }

    @Override
    public String toString() {
        // The text leaves out the offset, method, body, headers and custom data.
        return "StreamSpec[" + uri + ", " + position + ", " + length + ", " + key + ", " + flags + "]";
    }
}
