package unnamed;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Holds the HTTP client the video player streams with (set by OkGoTask).
 */
public final class OkGoWrapper {
    /**
     * Volatile so that a thread seeing a non-null instance also sees its fields fully set.
     */
    private static volatile OkGoWrapper instance;

    public final Context context;
    public volatile OkHttpClient okHttpClient;

    private OkGoWrapper(Context context) {
        // The application context is kept when there is one, so the singleton does not keep an
        // activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static OkGoWrapper getInstance(Context context) {
        // Double-checked locking: only the first call builds the instance, and the context of
        // every later call is ignored.
        if (instance == null) {
            synchronized (OkGoWrapper.class) {
                if (instance == null) {
                    instance = new OkGoWrapper(context);
                }
            }
        }
        return instance;
    }

    /** The player's client; OkHttpHelper's shared client until OkGoTask has set one. */
    public OkHttpClient getOkHttpClient() {
        // Read once into a local so the null check and the return see the same value.
        OkHttpClient client = okHttpClient;
        return client != null ? client : OkHttpHelper.buildClient();
    }
}
