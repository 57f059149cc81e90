package unnamed;

/**
 * A pooled key that can be handed back once it is no longer used.
 */
public interface Releasable {

    /**
     * Does nothing by default; pooled keys override it to hand themselves back.
     */
    default void release() {
    }
}
