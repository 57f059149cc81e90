package unnamed;

import android.net.Uri;

/**
 * Told about each request a ResourceInterceptor sees.
 */
public interface ResourceListener {
    /**
     * Hears the URI of every request the interceptor sees.
     */
    void onResourceRequest(Uri uri);
}
