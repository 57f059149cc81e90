package unnamed;

/**
 * Version of the bundled media library.
 */
public final class LibraryInfo {
    /**
     * Keep versionName and versionInt in step when either one changes.
     */
    public static final String versionName = "1.1.1";
    public static final int versionInt = 1001001300;
}
