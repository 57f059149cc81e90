/*
 * OkHttp interceptor that copies the shared commonHeaders into every request passing through,
 * leaving any header the request already carries untouched.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common headers to every request that does not set them itself.
 */
public final class CommonInterceptor implements Interceptor {
    public static final HeaderMap commonHeaders = new HeaderMap();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // With no common headers the original request goes on as is, without building a new one.
        if (commonHeaders.isEmpty()) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder();
        // Iterates under the map's own monitor, so writers must lock commonHeaders too to keep it
        // from changing mid-loop.
        synchronized (commonHeaders) {
            for (Map.Entry<String, String> header : commonHeaders.entrySet()) {
                // Example: a request that already sets User-Agent keeps its own value and the
                // common one is skipped.
                if (request.header(header.getKey()) == null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
