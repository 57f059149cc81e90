/*
 * Immutable holder that pairs a media3 track object with its TrackInfo, both set at construction.
 */
package unnamed;

public final class TrackPair {
    public final androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 track;
    public final TrackInfo trackInfo;

    public TrackPair(androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 track, TrackInfo trackInfo) {
        this.track = track;
        this.trackInfo = trackInfo;
    }
}
