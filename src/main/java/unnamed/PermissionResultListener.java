package unnamed;

/**
 * Told whether storage permission was granted.
 */
public interface PermissionResultListener {

    /**
     * Called once per start: true when every permission is held, false when polling gives up.
     */
    void onStoragePermission(boolean granted);
}
