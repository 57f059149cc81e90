package unnamed;

/**
 * A subtitle engine that reports cue changes and load completion.
 */
public interface SubtitleListener {
    void setOnSubtitleChangeListener(SubtitleChangeListener changeListener);

    /**
     * The prepared listener is told when the subtitles have loaded.
     */
    void setOnSubtitlePreparedListener(PreparedListener preparedListener);
}
