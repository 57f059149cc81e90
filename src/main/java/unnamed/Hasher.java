package unnamed;

/**
 * Accumulates bytes into a hash, through its scratch buffer.
 */
public interface Hasher {
    /**
     * Returns the buffer that primitive values are put into before they are hashed.
     */
    HashBuffer getBuffer();
}
