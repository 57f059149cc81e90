/*
 * A request URI is matched only when it equals path exactly. serve streams the resource as a
 * chunked response, so its length need not be known in advance. A resource that fails to open
 * gives a 500 plain-text response carrying the exception message.
 */
package unnamed;

import android.content.Context;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves one bundled resource (R.raw / R.drawable id) at a fixed path with a fixed mime type.
 */
public final class AssetRoute {
    public final Context context;
    public final String path;
    public final String mimeType;
    public final int resId;

    public AssetRoute(Context context, String path, String mimeType, int resId) {
        this.context = context;
        this.path = path;
        this.mimeType = mimeType;
        this.resId = resId;
    }

    public boolean matches(String uri) {
        return path.equals(uri);
    }

    public NanoHTTPD.Response serve() {
        try {
            return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, mimeType,
                    context.getResources().openRawResource(resId));
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // failing.
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR,
                    NanoHTTPD.MIME_PLAINTEXT, String.valueOf(e.getMessage()));
        }
    }
}
