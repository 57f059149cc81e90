/*
 * Connects by building a MediaBrowserServiceImpl over this wrapper and the compat service, storing
 * it, then starting it with onCreate.
 */
package unnamed;

import android.service.media.MediaBrowserService;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

public class MediaBrowserCompatWrapper extends MediaBrowserCompatBase {

    public final MediaBrowserServiceCompat serviceCompat;

    public MediaBrowserCompatWrapper(MediaBrowserServiceCompat parentServiceCompat) {
        super(parentServiceCompat);
        this.serviceCompat = parentServiceCompat;
    }

    @Override
    public void connect() {
        MediaBrowserService service = new MediaBrowserServiceImpl(this, serviceCompat);
        // Assigned before onCreate, so code that reads the inherited field during startup already
        // sees the new instance.
        this.service = service;
        service.onCreate();
    }
}
