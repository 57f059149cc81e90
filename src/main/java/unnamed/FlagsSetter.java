package unnamed;

/**
 * Sets the flags of a content description being built.
 */
public interface FlagsSetter {
    /**
     * Replaces the whole flag set; combine the bits before calling.
     */
    void setFlags(int flags);
}
