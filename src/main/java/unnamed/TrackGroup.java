package unnamed;

import androidx.media3.common.Format;

/**
 * A group of tracks that carry the same content in different formats (e.g. qualities).
 */
public final class TrackGroup {
    public final int length;
    public final Format[] formats;

    public TrackGroup(Format... formats) {
        // The array is kept, not copied, so changing it afterwards changes the group.
        this.formats = formats;
        this.length = formats.length;
    }

    public Format getFormat(int index) {
        return formats[index];
    }

    /** Index of the format in this group, or -1. */
    public int indexOf(Format format) {
        for (int i = 0; i < formats.length; i++) {
            // Matches by identity, so an equal but distinct Format gives -1.
            if (format == formats[i]) {
                return i;
            }
        }
        return -1;
    }
}
