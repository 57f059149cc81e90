package unnamed;

/**
 * A group of tracks of one kind (for example the video renditions of a stream) that a chooser
 * picks from; each entry carries its bitrate in bits per second, -1 when unknown.
 */
public final class SelectionGroup {
    public final Track[] formats;

    /**
     * The array is kept as given, so the entry order is the caller's.
     */
    public SelectionGroup(Track... formats) {
        this.formats = formats;
    }

    public static final class Track {
        public final long bitrate;

        public Track(long bitrate) {
            this.bitrate = bitrate;
        }
    }
}
