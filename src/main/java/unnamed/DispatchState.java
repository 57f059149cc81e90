package unnamed;

/**
 * Version counters the danmaku renderer compares to learn that settings changed.
 */
public final class DispatchState {
    public int count;
    public int version;
    /** Bumped by invalidate so cached layouts are rebuilt. */
    public int generation;

    public final void invalidate() {
        // Int increment wraps past Integer.MAX_VALUE, so compare for change, not order.
        generation++;
    }
}
