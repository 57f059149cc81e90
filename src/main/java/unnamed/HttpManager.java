package unnamed;

import okhttp3.OkHttpClient;

/**
 * The request manager: GetRequest runs on okHttpClient, and cancelByTag looks calls up on it.
 * OkGoTask sets the client at start.
 */
public final class HttpManager {
    public volatile OkHttpClient okHttpClient;

    /** The client requests run on; before OkGoTask ran, OkHttpHelper's shared client. */
    public OkHttpClient getOkHttpClient() {
        OkHttpClient client = okHttpClient;
        return client != null ? client : OkHttpHelper.buildClient();
    }
}
