package unnamed;

/**
 * Keeps a listener that is read and replaced under the kind lock.
 */
public class EventHolder {
    public final Object kind = new Object();
    public LockObject listener;

    public void setListener(LockObject listener) {
        synchronized (kind) {
            this.listener = listener;
        }
    }
}
