package unnamed;

/**
 * One segment of a stream: its start time, duration and byte range.
 */
public final class SegmentInfo {
    public final long startTimeUs;
    public final long durationUs;
    public final long offset;
    public final long size;

    /**
     * Values are kept as given; the segment ends at startTimeUs + durationUs.
     */
    public SegmentInfo(long startTimeUs, long durationUs, long offset, long size) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.offset = offset;
        this.size = size;
    }
}
