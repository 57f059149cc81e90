package unnamed;

/**
 * A pooled item; its callback and listener are cleared before it goes back to the pool.
 */
public class RecycledItem {
    /**
     * Cleared together with listener before pooling, so no stale owner is kept.
     */
    public Object callback;
    public Object listener;
}
