package unnamed;

import androidx.media3.common.Format;

/**
 * A queued media chunk: its time span, its format and why that format was selected.
 */
public class TrackFormat {
    public final Format format;
    public final int trackSelectionReason;
    /**
     * Times are in microseconds; the span runs from startTimeUs to endTimeUs.
     */
    public final long startTimeUs;
    public final long endTimeUs;

    public TrackFormat(Format format, int trackSelectionReason, long startTimeUs, long endTimeUs) {
        this.format = format;
        this.trackSelectionReason = trackSelectionReason;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
