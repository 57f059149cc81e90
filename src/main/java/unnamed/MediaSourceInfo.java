package unnamed;

import android.net.Uri;

/**
 * A media source with the address it loads from.
 */
public class MediaSourceInfo implements MediaSource {
    /**
     * Not checked here; null is kept as given.
     */
    public final Uri uri;

    public MediaSourceInfo(Uri uri) {
        this.uri = uri;
    }
}
