package unnamed;

/**
 * The playing clock a cue tracker follows.
 */
public interface PlaybackSource {
    boolean isPlaying();

    /**
     * The position of the playing clock that the cue tracker follows.
     */
    long getCurrentPosition();
}
