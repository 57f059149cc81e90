package unnamed;

/**
 * A running or finished image load into a target.
 */
public interface ImageRequest {
    /**
     * Starts the load; isRunning and isComplete then report its progress.
     */
    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete();
}
