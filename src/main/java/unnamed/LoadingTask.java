package unnamed;

/**
 * Tells the player's listener that loading was switched on or off.
 */
public final class LoadingTask implements Runnable {
    public final PlayerWrapper host;
    public final boolean enabled;
    public final int mode;

    public LoadingTask(PlayerWrapper host, boolean enabled, int mode) {
        this.host = host;
        this.enabled = enabled;
        this.mode = mode;
    }

    @Override
    public void run() {
        // With no listener, nothing is told and the task does nothing.
        if (host.listener != null) {
            host.listener.postLoading(enabled);
        }
    }
}
