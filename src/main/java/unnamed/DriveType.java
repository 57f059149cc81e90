package unnamed;

/**
 * Kind of a storage drive. The ordinal is what the drive row keeps in its kind column, so the
 * order must not change.
 */
public enum DriveType {
    LOCAL,
    WEBDAV,
    ALISTWEB;

    public static DriveType fromOrdinal(int ordinal) {
        DriveType[] values = values();
        // Out-of-range ordinals fall back to LOCAL rather than throwing.
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : LOCAL;
    }
}
