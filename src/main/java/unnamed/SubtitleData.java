package unnamed;

import com.github.tvbox.osc.bean.Subtitle;

import java.util.List;

/**
 * One answer of the subtitle search: the subtitles found (null when none), the page of hits it
 * answers (0 for a result's files), and whether the request failed.
 */
public final class SubtitleData {
    public final List<Subtitle> subtitles;
    public final int page;
    /**
     * Failed with null subtitles is an error; not failed with null means nothing was found.
     */
    public final boolean failed;

    public SubtitleData(List<Subtitle> subtitles, int page, boolean failed) {
        this.subtitles = subtitles;
        this.page = page;
        this.failed = failed;
    }
}
