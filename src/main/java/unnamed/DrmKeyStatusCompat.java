/*
 * Static wrappers for the two getters of MediaDrm.KeyStatus, a class added in API 23, so these
 * calls need that level.
 */
package unnamed;

import android.media.MediaDrm;

/**
 * Reads a MediaDrm.KeyStatus (API 23+).
 */
public final class DrmKeyStatusCompat {
    private DrmKeyStatusCompat() {
    }

    public static int getStatusCode(MediaDrm.KeyStatus status) {
        return status.getStatusCode();
    }

    public static byte[] getKeyId(MediaDrm.KeyStatus status) {
        return status.getKeyId();
    }
}
