package unnamed;

/**
 * Keeps a listener that is read and replaced under the lock.
 */
public class EventHolder {
    public final Object lock = new Object();
    /**
     * Read it while holding lock to see the latest value set.
     */
    public LockObject listener;

    public void setListener(LockObject listener) {
        synchronized (lock) {
            this.listener = listener;
        }
    }
}
