package unnamed;

/**
 * A synchronous job of a request: execute runs it on the calling thread, then onSyncSuccess tells
 * the callback; a failure goes to callback.onError instead.
 */
public abstract class SyncTarget {
    public final Object request;
    /**
     * Not final, so the callback can be swapped after construction.
     */
    public BaseTask callback;

    public SyncTarget(Object request, BaseTask callback) {
        this.request = request;
        this.callback = callback;
    }

    public abstract void execute() throws Throwable;

    /**
     * Does nothing by default; subclasses override it.
     */
    public void onSyncSuccess() {
    }
}
