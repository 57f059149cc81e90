package unnamed;

import okhttp3.Response;

/**
 * Outcome of one request: the parsed content on success, or the error (with the response, when
 * there was one) on failure.
 */
public final class ParseRequestItem {
    public Object request;
    public Object content;
    public Throwable error;
    public Response response;

    /**
     * Failure result: content stays null, and response is null when no answer arrived.
     */
    public static ParseRequestItem create(Object request, Response response, Throwable error) {
        ParseRequestItem item = new ParseRequestItem();
        item.request = request;
        item.response = response;
        item.error = error;
        return item;
    }

    /**
     * Success result: error stays null, so a null error tells success from failure.
     */
    public static ParseRequestItem success(Object request, Response response, Object content) {
        ParseRequestItem item = new ParseRequestItem();
        item.request = request;
        item.response = response;
        item.content = content;
        return item;
    }
}
