package unnamed;

/**
 * A seekable stream of media data read in chunks.
 */
public interface Source {
    long getLength();

    long getOffset();

    boolean isEof();

    /**
     * Later reads continue from offset, and getOffset reports that position.
     */
    void seek(long offset);

    /** Reads into rb; false at the end of the data. */
    boolean read(ReadBuffer rb);
}
