package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Serialises drawing drawables into bitmaps.
 */
public final class BitmapDrawLock {
    /**
     * One lock for the whole process; reentrant, so its holder may lock it again.
     */
    public static final Lock lock = new ReentrantLock();
}
