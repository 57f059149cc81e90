/*
 * Shares one Gson instance with default settings; Gson is thread-safe, so callers may use it at
 * the same time.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * The shared Gson instance.
 */
public final class JsonCodec {
    private static final Gson GSON = new Gson();

    private JsonCodec() {
    }

    public static Gson gson() {
        return GSON;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
