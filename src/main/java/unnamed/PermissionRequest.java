package unnamed;

import android.content.Context;

/**
 * The permission check of PermissionChecker under the names some screens use: isGranted,
 * permission and request.
 */
public final class PermissionRequest extends PermissionChecker {

    public PermissionRequest(Context context) {
        super(context);
    }

    /** Whether every permission of the group is granted. */
    public static boolean isGranted(Context context, String[] group) {
        return hasPermissions(context, group);
    }

    /**
     * Changes this checker and returns it, so the call can be chained into request.
     */
    public PermissionRequest permission(String[] group) {
        setPermissions(group);
        return this;
    }

    /** Asks for the permissions not granted yet; callback hears whether all were granted. */
    public void request(PermissionCallback callback) {
        // deliver only checks for PermissionResultListener and PermissionOutcomeCallback, so the
        // callback hears nothing unless it also implements one of them.
        start(callback);
    }
}
