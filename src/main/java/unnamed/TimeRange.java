package unnamed;

/**
 * A time span in microseconds; an end of -9223372036854775807 means unknown.
 */
public final class TimeRange {
    public final long start;
    /**
     * -9223372036854775807 is Long.MIN_VALUE + 1. Test for it before doing arithmetic on end.
     */
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
