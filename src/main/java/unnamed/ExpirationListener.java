package unnamed;

import android.media.MediaDrm;

/**
 * Told when the keys of a DRM session get a new expiry time.
 */
public interface ExpirationListener extends MediaDrm.OnExpirationUpdateListener {
}
