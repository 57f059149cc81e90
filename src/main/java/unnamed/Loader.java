package unnamed;

/**
 * Loads the value for a key.
 */
public interface Loader {
    /**
     * Any failure is thrown, and the caller decides what to do with the key.
     */
    Object load(Object key) throws Exception;
}
