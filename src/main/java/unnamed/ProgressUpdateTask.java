package unnamed;

/**
 * Tells the player's listener about the output buffer: its size, its length in ms and the time
 * since it was last fed.
 */
public final class ProgressUpdateTask implements Runnable {
    public final PlayerWrapper host;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedMs;
    public final int mode;

    /**
     * bufferSizeMs and elapsedMs are milliseconds; bufferSize is passed through unchanged.
     */
    public ProgressUpdateTask(PlayerWrapper host, int bufferSize, long bufferSizeMs, long elapsedMs, int mode) {
        this.host = host;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedMs = elapsedMs;
        this.mode = mode;
    }

    @Override
    public void run() {
        // With no listener set, the update is dropped.
        if (host.listener != null) {
            host.listener.postProgressUpdate(bufferSize, bufferSizeMs, elapsedMs);
        }
    }
}
