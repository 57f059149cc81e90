package unnamed;

/**
 * Told how many bytes were written so far.
 */
public interface ProgressListener {

    /**
     * written is the running total, not the bytes since the last call.
     */
    void onProgress(long written);
}
