package unnamed;

/**
 * Receives the bandwidth points AdaptiveTrackSelection.addCheckpoint hands out.
 */
public interface TrackSelectionListener {
    void onBytesTransferred(BitrateCheckpoint range);
}
