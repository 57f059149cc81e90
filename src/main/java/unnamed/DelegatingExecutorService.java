/*
 * Wraps a ThreadPoolExecutor behind the plain ExecutorService interface. Every overridden method,
 * toString included, forwards its arguments to that executor and returns its result unchanged. Any
 * state, queueing and lifecycle therefore live entirely in the delegate.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {

    public static volatile int instanceCount;

    /**
     * Receives every forwarded call, so isShutdown and isTerminated report the delegate's own
     * lifecycle.
     */
    public final ExecutorService delegate;

    public DelegatingExecutorService(ThreadPoolExecutor executor) {
        delegate = executor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public final List invokeAll(Collection tasks) throws InterruptedException {
        // Per the ExecutorService contract, this blocks until every task has completed.
        return delegate.invokeAll(tasks);
    }

    @Override
    public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    /**
     * Ten seconds expressed in milliseconds, that is 10,000.
     */
    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(10L);

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable task) {
        return delegate.submit(task);
    }

    @Override
    public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Throws TimeoutException if no task completes successfully before the timeout.
        return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        return delegate.submit(task, result);
    }

    @Override
    public final Future submit(Callable task) {
        return delegate.submit(task);
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
