/*
 * Sends a plain GET to the given address.
 */
package unnamed;

import okhttp3.Request;

/**
 * A GET request; see HttpRequest.
 */
public class GetRequest extends HttpRequest {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        // The base class supplies the builder; only the method is set here.
        return newRequestBuilder().get().build();
    }
}
