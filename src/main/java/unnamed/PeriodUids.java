package unnamed;

/**
 * Marker value used when period uids are rebound to their source.
 */
public final class PeriodUids {

    /**
     * Static and mutable: one value shared by all users, starting at 0.
     */
    public static int marker = 0;

    private PeriodUids() {
    }
}
