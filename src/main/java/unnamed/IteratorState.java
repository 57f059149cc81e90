package unnamed;

/**
 * Where a LazyIterator stands: a value READY, NOT_READY to be computed, DONE, or FAILED while
 * computing.
 */
public enum IteratorState {
    READY,
    NOT_READY,
    DONE,
    FAILED
}
