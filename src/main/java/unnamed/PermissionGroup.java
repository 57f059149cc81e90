package unnamed;

/**
 * Permissions that are asked for together.
 */
public final class PermissionGroup {

    /**
     * Shares the array object of ViewUtils.storagePermissions, so a change to one shows in both.
     */
    public static final String[] STORAGE = ViewUtils.storagePermissions;

    private PermissionGroup() {
    }
}
