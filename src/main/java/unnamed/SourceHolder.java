package unnamed;

/**
 * Listener of a SizedRange: items evicted from the cache are handed to target for release.
 */
public final class SourceHolder implements Listener {

    /** Releases evicted items. */
    public interface Target {
        void requestForRemoval(SizedItem item, boolean isOldResource);
    }

    public final Target target;

    public SourceHolder(Target target) {
        this.target = target;
    }
}
