package unnamed;

/**
 * A player that can list the subtitle tracks inside the media.
 */
public interface SubtitleSource {
    SelectionHolder getInternalSubtitles();
}
