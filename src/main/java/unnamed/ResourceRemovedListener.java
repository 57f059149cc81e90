package unnamed;

/**
 * Listener of a ResourceLruCache: items evicted from the cache are handed to target for release.
 */
public final class ResourceRemovedListener implements Listener {

    /** Releases evicted items. */
    public interface Target {
        void requestForRemoval(SizedItem item, boolean isOldResource);
    }

    /**
     * Gets every evicted item, with isOldResource true as ResourceLruCache passes it.
     */
    public final Target target;

    public ResourceRemovedListener(Target target) {
        this.target = target;
    }
}
