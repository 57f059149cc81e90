package unnamed;

/**
 * Messages and tasks sent to one thread's handler.
 */
public interface HandlerWrapper {
    /**
     * Drops queued messages that carry this what code.
     */
    void cancel(int what);

    boolean sendEmpty(int what);

    boolean post(Runnable runnable);

    PooledMessage obtainMessage(int what, Object obj);
}
