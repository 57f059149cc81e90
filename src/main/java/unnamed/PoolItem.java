package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A pooled lock with the number of threads waiting for it.
 */
public class PoolItem {
    public final Lock lock = new ReentrantLock();
    /**
     * A plain int: changes from several threads must all happen under one lock to stay consistent.
     */
    public int interestedThreads;
}
