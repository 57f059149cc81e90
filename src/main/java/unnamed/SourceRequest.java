package unnamed;

/**
 * A request made of a source: its url and headers.
 */
public final class SourceRequest {
    public final String url;
    /**
     * The map is kept by reference, so later changes to it show here.
     */
    public final java.util.Map<String, String> headers;

    public SourceRequest(String url, java.util.Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }
}
