package unnamed;

/**
 * Session events of a media source (acquired, keys loaded, restored, removed, released, errors).
 */
public interface SessionEventListener {

    /** The session was acquired. */
    void onSessionAcquired(int key, EntryItem item);

    /** The session's state changed to state. */
    void onSessionStateChanged(int key, EntryItem item, int state);

    /** The keys were restored. */
    void onKeysRestored(int key, EntryItem item);

    /** The keys were removed. */
    void onKeysRemoved(int key, EntryItem item);

    /** The keys were loaded. */
    void onKeysLoaded(int key, EntryItem item);

    /**
     * Reports a failure for the session identified by key and item, with the exception as the
     * cause.
     */
    void onFailure(int key, EntryItem item, Exception exception);
}
