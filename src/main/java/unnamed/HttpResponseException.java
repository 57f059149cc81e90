/*
 * An IOException for a failed HTTP response. It records the request's DataSpec, the URI reached
 * after redirects, the response headers and the number of bytes loaded, and wraps the underlying
 * cause.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class HttpResponseException extends IOException {
    public final DataSpec dataSpec;
    public final long bytesLoaded;
    public final Uri uriAfterRedirects;
    public final Map<String, List<String>> responseHeaders;

    /**
     * The argument order differs from the field order: bytesLoaded comes fourth, after the
     * headers.
     */
    public HttpResponseException(DataSpec dataSpec, Uri uriAfterRedirects, Map<String, List<String>> responseHeaders, long bytesLoaded, Throwable cause) {
        super(cause);
        this.dataSpec = dataSpec;
        this.uriAfterRedirects = uriAfterRedirects;
        this.responseHeaders = responseHeaders;
        this.bytesLoaded = bytesLoaded;
    }
}
