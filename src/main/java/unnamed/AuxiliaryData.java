package unnamed;

/**
 * One saved storage drive: its row id, its name or local path, its DriveType ordinal and the
 * drive's JSON config (url, username, password...) for network drives.
 */
public class AuxiliaryData {
    public int count;
    public String key;
    public int kind;
    public String json;
}
