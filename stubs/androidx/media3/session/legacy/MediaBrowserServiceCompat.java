// Stand-in for media3's legacy MediaBrowserServiceCompat (androidx.media3:media3-session, not
// served): the base of a media browser service; the app's MediaBrowserCompatWrapper runs the
// framework MediaBrowserService on its behalf.
package androidx.media3.session.legacy;

import android.app.Service;

/**
 * Empty here; media3's class declares abstract onGetRoot and onLoadChildren.
 */
public abstract class MediaBrowserServiceCompat extends Service {
}
