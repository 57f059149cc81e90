package unnamed;

/**
 * A config event posted to a player's handler; running it lets the host deliver it.
 */
public final class CompletionTask implements Runnable {
    public final PlayerWrapper host;
    public final ModeDispatcher config;
    public final int mode;

    public CompletionTask(PlayerWrapper host, ModeDispatcher config, int mode) {
        this.host = host;
        this.config = config;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Hands itself back, so the host reads config and mode from this task on the handler's
        // thread.
        host.completionTask(this);
    }
}
