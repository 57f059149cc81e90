/*
 * A request is collected as URL, tag, ordered headers and an optional JSON body. build turns it
 * into an OkHttp POST, and execute sends it without blocking. Every outcome reaches the BaseTask
 * through one path: a build failure, a network failure, a non-2xx status or a parse failure goes
 * to onError, and a parsed body goes to load.
 */
package unnamed;

import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A POST request built step by step and run asynchronously; the BaseTask given to execute parses
 * the response and gets the result or the error.
 */
public class RequestBuilder {
    /**
     * Nothing in this class assigns it, so while it stays null every execute asks
     * OkHttpHelper.buildClient() for a client.
     */
    private static OkHttpClient client;
    public final String url;
    public Object tag;
    public final Map<String, String> headers = new LinkedHashMap<>();
    private RequestBody body;

    public RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * The map keeps insertion order; a second call with the same name overwrites the earlier
     * value.
     */
    public RequestBuilder headers(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /**
     * Each call replaces the previous body.
     */
    public RequestBuilder upJson(JSONObject json) {
        body = RequestBody.create(json.toString(), MediaType.get("application/json; charset=utf-8"));
        return this;
    }

    private static OkHttpClient client() {
        return client != null ? client : OkHttpHelper.buildClient();
    }

    public Request build() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // A POST needs a body, so with no JSON an empty one with no media type is sent.
        builder.post(body != null ? body : RequestBody.create(new byte[0], null));
        return builder.build();
    }

    public void execute(final BaseTask callback) {
        final Request request;
        try {
            // Building can throw, for example on a malformed URL. The error is then reported with
            // this builder instead of a Request, and nothing is sent.
            request = build();
        } catch (Throwable e) {
            callback.onError(ParseRequestItem.create(this, null, e));
            return;
        }
        // Callbacks arrive on OkHttp's worker threads, not on the thread that called execute.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(ParseRequestItem.create(request, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object content;
                try {
                    if (!response.isSuccessful()) {
                        // A status such as 404 becomes an IOException with the message "HTTP 404",
                        // so it goes to onError like a parse failure.
                        throw new IOException("HTTP " + response.code());
                    }
                    content = callback.parseResponse(response);
                } catch (Throwable e) {
                    callback.onError(ParseRequestItem.create(request, response, e));
                    return;
                } finally {
                    // The response is closed right after parsing, so parseResponse must read the
                    // body before it returns; load receives a closed response.
                    response.close();
                }
                // load is outside the try, so an exception thrown by it is not routed to onError.
                callback.load(ParseRequestItem.success(request, response, content));
            }
        });
    }
}
