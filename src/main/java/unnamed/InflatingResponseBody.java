/*
 * Wraps an inflater stream that is already set up as an OkHttp response body, keeping only the
 * content type of the response's original body.
 */
package unnamed;

import java.util.zip.InflaterInputStream;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * A response body read through an inflater; its length is unknown until read.
 */
public final class InflatingResponseBody extends ResponseBody {
    private final MediaType contentType;
    private final BufferedSource source;

    public InflatingResponseBody(Response response, InflaterInputStream stream) {
        ResponseBody original = response.body();
        // A response without a body leaves the content type null.
        this.contentType = original != null ? original.contentType() : null;
        // The buffered source is made once, so every source() call shares the same stream
        // position.
        this.source = Okio.buffer(Okio.source(stream));
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        // -1 is OkHttp's marker for an unknown length, because the inflated size only shows once
        // the stream is read.
        return -1;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
