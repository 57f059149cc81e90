package unnamed;

/**
 * Events of an audio output, forwarded to the player's listeners.
 */
public interface SinkListener {

    void postEvent(ModeDispatcher config);

    void postCompletion(ModeDispatcher config);

    void postLoading(boolean enabled);

    /**
     * positionUs is in microseconds.
     */
    void postProgress(long positionUs);

    /**
     * bufferSizeMs and elapsedSinceLastFeedMs are in milliseconds.
     */
    void postProgressUpdate(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void enableFlag();

    void markPending();

    void setRendererFlag();

    void notifyRefresh();

    void onAudioSinkError(Exception error);
}
