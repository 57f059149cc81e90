package unnamed;

import com.github.tvbox.osc.bean.Subtitle;

import java.util.List;

/**
 * One answer of the subtitle search: the subtitles found (null when none), whether they start a
 * new list or add a page to it, and whether the request failed.
 */
public final class SubtitleData {
    public final List<Subtitle> subtitles;
    public final boolean isNew;
    public final boolean failed;

    public SubtitleData(List<Subtitle> subtitles, boolean isNew, boolean failed) {
        this.subtitles = subtitles;
        this.isNew = isNew;
        this.failed = failed;
    }
}
