package unnamed;

/**
 * Option keys for video frame loads.
 */
public final class VideoOptions {
    /** Time of the frame to take, in microseconds; -1 picks the default frame. */
    public static final String FRAME_TIME = "VideoDecoder.TargetFrame";
}
