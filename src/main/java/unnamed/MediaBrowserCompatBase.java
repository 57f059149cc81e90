/*
 * Holds the compat service and the framework MediaBrowserService that connect is to create;
 * binding requests are handed to that framework service.
 */
package unnamed;

import android.service.media.MediaBrowserService;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

/**
 * Runs a framework MediaBrowserService for a compat one; connect creates it.
 */
public abstract class MediaBrowserCompatBase {
    public final MediaBrowserServiceCompat parent;
    public MediaBrowserService service;

    public MediaBrowserCompatBase(MediaBrowserServiceCompat parent) {
        this.parent = parent;
    }

    public abstract void connect();

    public android.os.IBinder onBind(android.content.Intent intent) {
        // Before connect has set service, binding returns null.
        return service == null ? null : service.onBind(intent);
    }
}
