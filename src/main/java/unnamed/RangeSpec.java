package unnamed;

/**
 * Where range output starts (Long.MIN_VALUE + 1 for the beginning) and whether it wraps around.
 */
public final class RangeSpec {
    public final long start;
    public final boolean reversed;

    /**
     * Both values are stored as given, without any check.
     */
    public RangeSpec(long start, boolean reversed) {
        this.start = start;
        this.reversed = reversed;
    }
}
