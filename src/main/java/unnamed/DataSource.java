package unnamed;

/**
 * A stream of samples a renderer reads from.
 */
public interface DataSource {
    boolean isReady();

    /** Skips samples up to the position; returns how many were skipped. */
    int skip(long positionUs);

    /**
     * Reads the format (into the holder) or a sample (into the request). Returns -5 for a format,
     * -4 for a sample or the end of the stream, -3 when nothing is ready yet.
     */
    int readData(MultiHolder formatHolder, MediaRequest request, int flags);

    void close();
}
