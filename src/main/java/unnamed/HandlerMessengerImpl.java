package unnamed;

/**
 * Posting side of a messenger: runs a task on the messenger's thread.
 */
public interface HandlerMessengerImpl {

    /**
     * Queues the task for the messenger's thread; the result tells whether it was queued.
     */
    boolean post(Runnable runnable);
}
