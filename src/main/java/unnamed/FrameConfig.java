package unnamed;

/**
 * Timing of a keyframe track: how many frames it has and how long it runs.
 */
public final class FrameConfig {
    /**
     * Both are 0 until set; nothing here checks that they are positive.
     */
    public int frameCount;
    public double duration;
}
