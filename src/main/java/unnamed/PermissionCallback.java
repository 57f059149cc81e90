package unnamed;

import android.util.Log;

/**
 * Outcome of a permission request made for an owner (kind 8: the storage button of the
 * repository URL dialog); granted keeps whether the permissions were given.
 */
public final class PermissionCallback implements PermissionResultListener {

    public final Object owner;

    public final int kind;

    /**
     * False until onStoragePermission has been called.
     */
    public boolean granted;

    public PermissionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStoragePermission(boolean granted) {
        // Stored before the toast or the log, so granted is already current when either runs.
        this.granted = granted;
        if (granted) {
            ToastUtils.showToast("已获得存储权限");
        } else {
            Log.w("PermissionCallback", "storage permission not granted");
        }
    }
}
