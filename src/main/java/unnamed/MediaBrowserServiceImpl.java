/*
 * Gives clients of the compat service a framework browser that accepts every connection with a
 * root whose id is "root" and answers each children request with an empty list.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.service.media.MediaBrowserService;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import java.util.Collections;
import java.util.List;

/**
 * The framework service a MediaBrowserCompatWrapper runs: it lets every client connect and
 * lists no media items.
 */
public class MediaBrowserServiceImpl extends MediaBrowserService {
    public final MediaBrowserCompatWrapper wrapper;

    public MediaBrowserServiceImpl(MediaBrowserCompatWrapper wrapper, MediaBrowserServiceCompat serviceCompat) {
        this.wrapper = wrapper;
        // Attaches the compat service as this service's base context, so it has a working Context.
        attachBaseContext(serviceCompat);
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
        result.sendResult(Collections.emptyList());
    }
}
