package unnamed;

/**
 * The player a controller seeks and reads the duration from.
 */
public interface PlaybackControl extends VideoPlayer {
}
