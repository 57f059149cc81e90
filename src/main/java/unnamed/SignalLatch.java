package unnamed;

/**
 * A signal flag. A call to {@link #signal()} sets the flag and wakes all threads waiting on this
 * object.
 */
public final class SignalLatch {

    public static SignalLatch sharedInstance;
    public static volatile PlayerWrapper pool;
    public boolean signaled;

    /**
     * Returns the shared {@link PlayerWrapper}, creating it on first use.
     */
    public static PlayerWrapper getPool() {
        // Double-checked locking.

        if (pool == null) {
            synchronized (PlayerWrapper.class) {
                if (pool == null) {
                    BoundedQueue queue = new BoundedQueue(24);
                    pool = new PlayerWrapper(queue);
                }
            }
        }

        return pool;
    }

    /**
     * Clears the signal without synchronizing.
     */
    public void reset() {
        signaled = false;
    }

    /**
     * Sets the signal and wakes waiting threads. If the signal is already set, a call to this
     * method does nothing and returns {@code false}.
     *
     * @return {@code true} if the signal was set by this call, {@code false} if it was already set.
     */
    public synchronized boolean signal() {
        // Only the call that sets the flag returns true, even when several threads call at once.
        if (signaled) return false;

        signaled = true;
        // Wakes every waiter; the synchronized method already holds the monitor notifyAll needs.
        notifyAll();
        return true;
    }

    /**
     * Clears the signal.
     */
    public synchronized void unsignal() {
        this.signaled = false;
    }
}
