package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Outcome of a permission request made for an owner (kind 8: the storage button of the
 * repository URL dialog). granted tells whether every asked permission was given.
 */
public final class PermissionCallback {

    public final Object owner;

    public final int kind;

    public boolean granted;

    public PermissionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onResult(List<String> grantedPermissions, boolean all, List<String> asked) {
        this.granted = all;
        if (!all) {
            asked.removeAll(grantedPermissions);
            Log.w("PermissionCallback", "not granted: " + asked);
        }
    }
}
