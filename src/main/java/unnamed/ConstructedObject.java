package unnamed;

/**
 * An object made by an InstanceFactory and kept by its owner until cleared.
 */
public class ConstructedObject {
    private boolean cleared;

    /**
     * Called once when the owner no longer needs this object.
     */
    protected void onCleared() {
    }

    public final void clear() {
        // The flag makes clear idempotent: repeated calls run onCleared only once.
        if (!cleared) {
            cleared = true;
            onCleared();
        }
    }
}
