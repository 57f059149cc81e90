package unnamed;

/**
 * A collection that knows its size.
 */
public interface Sized {
    /**
     * The number of elements currently held.
     */
    int size();
}
