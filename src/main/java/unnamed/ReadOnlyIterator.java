package unnamed;

/**
 * An iterator over a read-only view; remove throws.
 */
public abstract class ReadOnlyIterator extends UnmodifiableIterator {
}
