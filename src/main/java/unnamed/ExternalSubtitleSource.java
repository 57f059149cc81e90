package unnamed;

/**
 * A player that lists subtitle tracks including side-loaded ones; preferred over SubtitleSource.
 */
public interface ExternalSubtitleSource {
    /**
     * Checked before SubtitleSource when a player has both.
     */
    SelectionHolder getExternalSubtitles();
}
