package unnamed;

/**
 * Provides an instance.
 */
public interface Provider {
    /**
     * Returns the provided instance; each implementation decides whether calls share one.
     */
    Object get();
}
