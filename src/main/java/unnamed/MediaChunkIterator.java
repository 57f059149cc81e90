package unnamed;

/**
 * Walks the upcoming chunks of one track; the getters describe the chunk next() moved to.
 */
public interface MediaChunkIterator {
    /** Moves to the next chunk; false when there is none. */
    boolean next();

    /**
     * Valid only after a call to next() returned true.
     */
    long getStartTimeUs();

    long getEndTimeUs();
}
