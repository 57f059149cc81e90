/*
 * Runs work either on a fixed pool of three background threads or on the Android main thread,
 * whose Handler is created lazily on the first post. The remaining inherited overrides have
 * nothing to do with threading and each one throws UnsupportedOperationException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors extends AndroidCompatUtils
{
    public final Object lock;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed Handler once
     * another thread has published it.
     */
    public volatile Handler mainHandler;
    public final ExecutorService workers;
    
    public AppExecutors() {
        this.lock = new Object();
        // At most three submitted tasks run at once; further ones wait in the pool's queue.
        this.workers = Executors.newFixedThreadPool(3);
    }
    
    @Override
    public final void postToMainThread(final Runnable runnable) {
        // Double-checked creation: the unlocked check skips synchronization after the first call,
        // and the second check under the lock stops two racing threads from each creating a
        // Handler.
        if (this.mainHandler == null) {
            synchronized (this.lock) {
                if (this.mainHandler == null) {
                    this.mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
    }
    
    @Override
    public final boolean isMainThread() {
        // True only when called on the thread that owns the main Looper.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
    
    public final void executeAsync(final Runnable runnable) {
        // Returns immediately; the runnable runs later on one of the pool threads.
        this.workers.execute(runnable);
    }

    // AndroidCompatUtils' other roles do not apply to an executor.

    @Override
    public final Slot newSession(Config config) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean compareAndSwap(Config config, Slot expected, Slot update) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final TaskExecutor newExecutor(Config slot) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onDataChanged(Slot oldData, Slot newData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCompletion(Slot session, Thread thread) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean matches(Config target, Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getCount(Sized collection) {
        throw new UnsupportedOperationException();
    }
}
