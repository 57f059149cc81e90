package unnamed;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio, video and subtitle tracks a player reports, each with its selected flag.
 */
public final class TrackInfo {
    public final List<Track> audioTracks = new ArrayList<>();
    public final List<Track> videoTracks = new ArrayList<>();
    public final List<Track> subtitleTracks = new ArrayList<>();

    /** One track: the player's index for it, a display name and whether it plays now. */
    public static final class Track {
        public final int index;
        public final String name;
        public final String language;
        public boolean selected;

        public Track(int index, String name, String language, boolean selected) {
            this.index = index;
            this.name = name;
            this.language = language;
            this.selected = selected;
        }

        @Override
        public String toString() {
            // An empty or "und" (undetermined) language is left out of the label. For example,
            // "Audio 1 [eng]" against plain "Audio 1".
            if (language != null && !language.isEmpty() && !"und".equals(language)) {
                return name + " [" + language + "]";
            }
            return name;
        }
    }

    /**
     * Returns the position of the selected track in the list, or -1 when none is selected (0 when
     * fallbackToFirst is set and the list is not empty).
     */
    public static int getSelected(List tracks, boolean fallbackToFirst) {
        // Returns the first selected position. Items that are not a Track are skipped.
        for (int i = 0; i < tracks.size(); i++) {
            Object track = tracks.get(i);
            if (track instanceof Track && ((Track) track).selected) {
                return i;
            }
        }
        // An empty list gives -1 even with fallbackToFirst.
        return fallbackToFirst && !tracks.isEmpty() ? 0 : -1;
    }

    /** Reads the tracks of a prepared MediaPlayer; the index of each track is the player's. */
    public static TrackInfo fromMediaPlayer(MediaPlayer player) {
        TrackInfo info = new TrackInfo();
        // A null player gives empty lists, not an error.
        if (player == null) {
            return info;
        }
        MediaPlayer.TrackInfo[] tracks;
        try {
            // getTrackInfo throws in a wrong player state; empty lists are returned then.
            tracks = player.getTrackInfo();
        } catch (RuntimeException e) {
            return info;
        }
        // -1 matches no index, so no track is flagged when the query fails.
        int selectedAudio = -1;
        int selectedVideo = -1;
        int selectedText = -1;
        try {
            selectedAudio = player.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
            selectedVideo = player.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO);
            selectedText = player.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
        } catch (RuntimeException e) {
            // An unprepared player reports no selection.
        }
        // i is the player's index across all types, while names count per type. For example, types
        // video, audio, audio give "Video 1" at 0, "Audio 1" at 1 and "Audio 2" at 2.
        for (int i = 0; i < tracks.length; i++) {
            MediaPlayer.TrackInfo track = tracks[i];
            String language = track.getLanguage();
            switch (track.getTrackType()) {
                case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO:
                    info.audioTracks.add(new Track(i, "Audio " + (info.audioTracks.size() + 1), language, i == selectedAudio));
                    break;
                case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO:
                    info.videoTracks.add(new Track(i, "Video " + (info.videoTracks.size() + 1), language, i == selectedVideo));
                    break;
                // Timed text and subtitle tracks share one list. Only the timed-text selection can
                // flag one of them as selected.
                case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT:
                case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE:
                    info.subtitleTracks.add(new Track(i, "Subtitle " + (info.subtitleTracks.size() + 1), language, i == selectedText));
                    break;
                // Other types are dropped, but they still use up an index.
                default:
                    break;
            }
        }
        return info;
    }
}
