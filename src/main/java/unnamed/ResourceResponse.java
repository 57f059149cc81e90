/*
 * Holds the five parts of an intercepted response, set once in the constructor. The headers map
 * and the data stream are stored as given, not copied, so whoever reads data consumes the same
 * stream.
 */
package unnamed;

import java.io.InputStream;
import java.util.Map;

/**
 * A response a ResourceInterceptor gives for an intercepted request.
 */
public final class ResourceResponse {
    public final String mimeType;
    public final String encoding;
    public final int statusCode;
    public final Map<String, String> headers;
    public final InputStream data;

    public ResourceResponse(String mimeType, String encoding, int statusCode, Map<String, String> headers, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.statusCode = statusCode;
        this.headers = headers;
        this.data = data;
    }
}
