package unnamed;

/**
 * One saved storage drive: its row id, its name or local path, its DriveType ordinal and the
 * drive's JSON config (url, username, password...) for network drives.
 */
public class StorageDrive {
    public int id;
    public String name;
    /**
     * An ordinal, so reordering DriveType changes what saved values mean.
     */
    public int type;
    public String configJson;
}
