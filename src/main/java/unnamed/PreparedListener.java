package unnamed;

import java.util.List;

/**
 * Told when a subtitle file has been loaded and parsed.
 */
public interface PreparedListener {
    /**
     * cues holds the parsed entries of the subtitle file just loaded.
     */
    void onSubtitlePrepared(List cues);
}
