package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;

/**
 * The player used for play type 1 (IJK). It plays through the platform MediaPlayer and lists and
 * switches the media's audio, video and subtitle tracks.
 */
public class IjkTrackPlayer extends AndroidMediaPlayer implements SubtitleSource {

    public IjkTrackPlayer(Context context) {
        super(context);
    }

    public TrackInfo getTrackInfo() {
        // Read fresh from the player on every call.
        return TrackInfo.fromMediaPlayer(mMediaPlayer);
    }

    /** Switches to the track with the player's index; false when the player refuses it. */
    public boolean selectTrack(int index) {
        // The platform player throws at runtime for an index or state it refuses; that is reported
        // as false.
        try {
            mMediaPlayer.selectTrack(index);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Same contract as selectTrack: a runtime refusal becomes false.
     */
    public boolean deselectTrack(int index) {
        try {
            mMediaPlayer.deselectTrack(index);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public SelectionHolder getInternalSubtitles() {
        // Built from a new track listing each time, so it follows track changes.
        return SelectionHolder.ofTracks(getTrackInfo().subtitleTracks);
    }
}
