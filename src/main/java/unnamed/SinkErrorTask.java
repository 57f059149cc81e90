/*
 * A Runnable that hands error to host's listener when it runs; if the listener is null at that
 * moment, the error is dropped.
 */
package unnamed;

/**
 * Tells the player's listener that the audio output failed.
 */
public final class SinkErrorTask implements Runnable {
    public final PlayerWrapper host;
    public final Exception error;
    public final int mode;

    public SinkErrorTask(PlayerWrapper host, Exception error, int mode) {
        this.host = host;
        this.error = error;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (host.listener != null) {
            host.listener.onAudioSinkError(error);
        }
    }
}
