package unnamed;

import java.io.IOException;

/**
 * Told about each load of a data source: start, completion and failure (which answers whether to
 * retry).
 */
public interface TransferListener {
    void onLoadStarted(DataSpec dataSpec, long elapsedMs, long loadMs, boolean flag);

    void onLoadCompleted(DataSpec dataSpec, long elapsedMs, long loadMs);

    /**
     * Called once per failure with errorCount. The returned LoadAction decides whether this load
     * retries.
     */
    LoadAction onLoadError(DataSpec dataSpec, long elapsedMs, long loadMs, IOException error, int errorCount);
}
