package unnamed;

/**
 * Session events of a media source (acquired, keys loaded, restored, removed, released, errors).
 */
public interface ProgressCallback {

    /** The session was acquired. */
    void onPrepare(int key, EntryItem item);

    /** The session's state changed to state. */
    void onIndex(int key, EntryItem item, int state);

    /** The keys were restored. */
    void onFinish(int key, EntryItem item);

    /** The keys were removed. */
    void onLoad(int key, EntryItem item);

    /** The keys were loaded. */
    void onSuccess(int key, EntryItem item);

    void onFailure(int key, EntryItem item, Exception exception);
}
