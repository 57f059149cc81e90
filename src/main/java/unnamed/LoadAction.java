package unnamed;

/**
 * What to do after a load failed: retry (after retryDelayMs) or give up.
 */
public final class LoadAction {
    public final boolean retry;
    /**
     * Counts only when retry is true.
     */
    public final long retryDelayMs;

    public LoadAction(boolean retry, long retryDelayMs) {
        this.retry = retry;
        this.retryDelayMs = retryDelayMs;
    }
}
