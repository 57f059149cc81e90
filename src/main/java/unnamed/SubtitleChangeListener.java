package unnamed;

/**
 * Told when the cue to show changes; the cue is null when none covers the position.
 */
public interface SubtitleChangeListener {
    /**
     * Called with null when the position leaves every cue.
     */
    void onSubtitleChanged(SubtitleCue cue);
}
