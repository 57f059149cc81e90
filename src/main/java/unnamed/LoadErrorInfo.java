package unnamed;

/**
 * What to do after a failed load: retry after a delay or give up.
 */
public final class LoadErrorInfo {
    public final boolean retry;
    public final long retryDelayMs;

    public LoadErrorInfo(boolean retry, long retryDelayMs) {
        this.retry = retry;
        this.retryDelayMs = retryDelayMs;
    }
}
