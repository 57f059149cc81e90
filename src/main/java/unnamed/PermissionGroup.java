package unnamed;

import android.Manifest;

/**
 * Permissions that are asked for together.
 */
public final class PermissionGroup {

    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionGroup() {
    }
}
