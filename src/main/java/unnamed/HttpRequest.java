/*
 * Collects the parts of an HTTP request through chained setters that each return this, and only
 * turns them into an OkHttp call when newCall runs. Subclasses supply buildRequest, and
 * newRequestBuilder gives them a builder that already has the url with params added as query
 * parameters, the headers copied in and the tag attached. newCall sends the result to the client
 * that HttpManagerHolder.instance returns at that moment, so a client swapped in later is picked
 * up by requests made afterwards.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An HTTP request built step by step (headers, query params, tag) and run on
 * HttpManagerHolder.instance's client.
 */
public abstract class HttpRequest {
    public final String url;
    public final HeaderMap headers = new HeaderMap();
    /**
     * Pairs keep insertion order and duplicate keys, so params("id", "1") then params("id", "2")
     * gives ?id=1&id=2.
     */
    public final List<String[]> params = new ArrayList<>();
    public Object tag;

    protected HttpRequest(String url) {
        this.url = url;
    }

    public HttpRequest headers(String name, String value) {
        if (name != null && value != null) {
            headers.put(name, value);
        }
        return this;
    }

    public HttpRequest headers(HeaderMap map) {
        if (map != null) {
            headers.putAll(map);
        }
        return this;
    }

    /** Adds a query parameter; a true first flag replaces earlier values of the same key. */
    public HttpRequest params(String key, String value, boolean... replace) {
        if (key == null || value == null) {
            return this;
        }
        // The flag is optional varargs, and params(k, v) passes an empty array, so only an
        // explicit true replaces; params("page", "2", true) after params("page", "1") leaves just
        // page=2.
        if (replace != null && replace.length > 0 && replace[0]) {
            params.removeIf(p -> p[0].equals(key));
        }
        params.add(new String[]{key, value});
        return this;
    }

    public HttpRequest params(String key, int value, boolean... replace) {
        return params(key, String.valueOf(value), replace);
    }

    public HttpRequest params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Map entries are only ever appended, never replacing existing pairs; null keys or
                // values are skipped by the single-pair overload.
                params(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public HttpRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    protected HttpUrl buildUrl() {
        // HttpUrl.get throws IllegalArgumentException when url is not a valid http or https URL,
        // so a bad url fails here when the request is built.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String[] p : params) {
            builder.addQueryParameter(p[0], p[1]);
        }
        return builder.build();
    }

    protected abstract Request buildRequest();

    protected Request.Builder newRequestBuilder() {
        Request.Builder builder = new Request.Builder().url(buildUrl());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Request.Builder.header replaces an earlier value of the same name, so each name in
            // headers is sent once.
            builder.header(header.getKey(), header.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        return builder;
    }

    public Call newCall() {
        return HttpManagerHolder.instance.getOkHttpClient().newCall(buildRequest());
    }

    /** Runs the request on the calling thread. */
    public Response execute() throws IOException {
        return newCall().execute();
    }
}
