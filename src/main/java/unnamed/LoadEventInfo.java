package unnamed;

import android.net.Uri;

/**
 * Describes one load: the requested uri, the bytes loaded and the time it took.
 */
public final class LoadEventInfo {

    public final Uri uri;

    public final long bytesLoaded;

    public final long loadDurationMs;

    /**
     * The rate is bytesLoaded / loadDurationMs; for example, 500000 bytes in 250 ms is 2000 bytes
     * per ms.
     */
    public LoadEventInfo(Uri uri, long bytesLoaded, long loadDurationMs) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
        this.loadDurationMs = loadDurationMs;
    }
}
