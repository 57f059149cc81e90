package unnamed;

/**
 * The stages of a lifecycle, in order.
 */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public boolean isAtLeast(LifecycleState state) {
        // Relies on the declaration order; for example, RESUMED.isAtLeast(STARTED) is true.
        return compareTo(state) >= 0;
    }
}
