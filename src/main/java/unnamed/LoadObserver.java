package unnamed;

import java.io.IOException;

/**
 * Told about the loads of a media source: started or finished, updated, and failed (the answer
 * says whether to retry).
 */
public interface LoadObserver {

    /**
     * The returned LoadAction says whether to retry and after how many milliseconds.
     */
    LoadAction onLoadError(MediaSource source, long startTime, long duration, IOException error, int errorCount);

    void onSourceLoaded(MediaSource source, long startTime, long duration);

    void onSourceUpdated(MediaSource source, long startTime, long duration, boolean released);
}
