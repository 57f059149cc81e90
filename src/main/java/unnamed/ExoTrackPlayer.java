package unnamed;

import android.content.Context;

/**
 * The player used for play type 2 (EXO). Besides the media's own tracks it lists side-loaded
 * subtitle tracks added with addSubtitleSource.
 */
public class ExoTrackPlayer extends IjkTrackPlayer implements ExternalSubtitleSource {

    public ExoTrackPlayer(Context context) {
        super(context);
    }

    /** Adds a subtitle file to the playing media (SRT/VTT by mime type). */
    public boolean addSubtitleSource(String path, String mimeType) {
        try {
            // Any exception gives false instead of reaching the caller.
            mMediaPlayer.addTimedTextSource(path, mimeType);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public SelectionHolder getExternalSubtitles() {
        // Lists the subtitle tracks from getTrackInfo, side-loaded ones included.
        return SelectionHolder.ofTracks(getTrackInfo().subtitleTracks);
    }
}
