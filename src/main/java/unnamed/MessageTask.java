package unnamed;

/**
 * Delivers a message to a context's listener on the thread it is posted to.
 */
public final class MessageTask implements Runnable {
    public final ContextHolder holder;
    public final DispatchMessage message;

    public MessageTask(ContextHolder holder, DispatchMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        // The listener is read when the task runs, so one cleared after posting gets no message.
        if (holder.listener != null) {
            holder.listener.onResult(message);
        }
    }
}
