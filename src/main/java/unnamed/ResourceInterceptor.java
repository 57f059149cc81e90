/*
 * Contract for intercepting resource requests by URI and headers; both setters return an
 * interceptor so calls can chain.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ResourceInterceptor {
    ResourceResponse[] interceptRequest(Uri uri, Map headers);

    ResourceInterceptor setDebugMode(boolean debug);

    ResourceInterceptor setListener(ResourceListener resourceListener);
}
