/*
 * The constructor looks up each track's Format in the group and sorts the formats by bitrate. It
 * then maps each format back to its group index, so tracks[i] and trackFormats[i] describe the
 * same track, with index 0 the highest bitrate. Each excludeUntilTimes entry holds, in
 * elapsedRealtime milliseconds, the time until which that track is excluded. Subclasses supply the
 * choice of track itself.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.Format;

import java.util.Arrays;
import java.util.List;

/**
 * A selection of tracks from one TrackGroup, sorted by decreasing bitrate. Tracks can be excluded
 * for a while (exclude), and isBlacklisted tells whether one still is.
 */
public abstract class BaseTrackSelection {
    public final TrackGroup group;
    public final int length;
    public final int[] tracks;
    public final Format[] trackFormats;
    private final long[] excludeUntilTimes;

    public BaseTrackSelection(TrackGroup group, int[] tracks) {
        // An empty selection is refused, so length is always at least 1.
        if (tracks.length == 0) {
            throw new IllegalArgumentException("no tracks");
        }
        this.group = group;
        this.length = tracks.length;
        Format[] formats = new Format[length];
        for (int i = 0; i < length; i++) {
            formats[i] = group.getFormat(tracks[i]);
        }
        // Highest bitrate first
        Arrays.sort(formats, (a, b) -> b.bitrate - a.bitrate);
        this.trackFormats = formats;
        this.tracks = new int[length];
        for (int i = 0; i < length; i++) {
            // The group index is taken from the sorted format, so the tracks array ends up in
            // bitrate order rather than in the order passed in.
            this.tracks[i] = group.indexOf(formats[i]);
        }
        this.excludeUntilTimes = new long[length];
    }

    public final Format getFormat(int index) {
        return trackFormats[index];
    }

    /** Index of the format in this selection, or -1. */
    public final int indexOf(Format format) {
        for (int i = 0; i < length; i++) {
            // The comparison is by identity, so only the same Format instance matches, not an
            // equal copy.
            if (trackFormats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    /** Excludes the track until durationMs from now; false when every track would be excluded. */
    public boolean exclude(int index, long durationMs) {
        long nowMs = SystemClock.elapsedRealtime();
        boolean canExclude = false;
        // The loop stops at the first other track that is not excluded. With two tracks, excluding
        // track 0 while track 1 is still excluded returns false. With a single track, it always
        // returns false.
        for (int i = 0; i < length && !canExclude; i++) {
            canExclude = i != index && !isBlacklisted(i, nowMs);
        }
        if (!canExclude) {
            return false;
        }
        // max keeps a longer exclusion already in place: with one until 10000, now 5000 and a
        // duration of 2000, the entry stays 10000.
        excludeUntilTimes[index] = Math.max(excludeUntilTimes[index], nowMs + durationMs);
        return true;
    }

    public boolean isBlacklisted(int index, long nowMs) {
        // The test is strictly greater, so a track is usable again at its end time, and the
        // initial 0 never counts as excluded.
        return excludeUntilTimes[index] > nowMs;
    }

    public abstract void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs,
            long availableDurationUs, List queue, MediaChunkIterator[] mediaChunkIterators);

    public abstract Object getSelectedFormat();

    public abstract int getSelectedIndex();

    public abstract int getSelectionReason();

    public abstract void setPlaybackSpeed(float playbackSpeed);

    public abstract void reset();

    public abstract void resetLastChunk();

    public abstract int evaluateQueueSize(List queue, long playbackPositionUs);
}
