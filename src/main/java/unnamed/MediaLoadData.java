package unnamed;

/**
 * Describes the media a load carries: its data and track types and its time range.
 */
public final class MediaLoadData {

    /**
     * The fields are final, so an instance never changes after construction.
     */
    public final int dataType;

    public final int trackType;

    public final long startTimeMs;

    public final long endTimeMs;

    public MediaLoadData(int dataType, int trackType, long startTimeMs, long endTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }
}
