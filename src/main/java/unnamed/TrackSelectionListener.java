package unnamed;

/**
 * Receives the bandwidth points AdaptiveTrackSelection.notifyBytesTransferred hands out.
 */
public interface TrackSelectionListener {
    void onBytesTransferred(ChunkRange range);
}
