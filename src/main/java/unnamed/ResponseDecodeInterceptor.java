/*
 * OkHttp interceptor that passes each request on unchanged and post-processes the response. For a
 * redirect that carries a Location header, it Base64-encodes any user info found in that URI. Any
 * exception in that step is printed and ignored, so the response still goes through. A body sent
 * with Content-Encoding deflate is wrapped so readers get inflated bytes, and the response is
 * rebuilt around the wrapper.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseDecodeInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String location = response.header("Location");
        String encoding = response.header("Content-Encoding");

        if (response.isRedirect() && location != null) {
            try {
                Uri locationUri = Uri.parse(location);
                String userInfo = locationUri.getUserInfo();
                if (userInfo != null) {
                    String encoded = Base64.encodeToString(userInfo.getBytes(), Base64.NO_WRAP);
                    response.header("Authorization", "Basic " + encoded);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ResponseBody originalBody = response.body();
        // Only an exact, case-sensitive "deflate" matches; gzip, another spelling or a missing
        // header leave the response as it is.
        if (originalBody != null && "deflate".equals(encoding)) {
            // Raw deflate stream without zlib header.
            Inflater inflater = new Inflater(true);
            InflaterInputStream source = new InflaterInputStream(
                originalBody.byteStream(), inflater);
            InflatingResponseBody wrapped = new InflatingResponseBody(response, source);
            // Headers are copied unchanged, so the returned response still reports
            // Content-Encoding deflate.
            response = response.newBuilder()
                .headers(response.headers())
                .body(wrapped)
                .build();
        }
        return response;
    }

}
