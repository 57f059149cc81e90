// Stand-in for a media3 class the app names only by this obfuscated name (media3-common, not
// served): the description of one media track. Format is the same thing built from a
// FormatBuilder, so it extends this class and either can stand where this type is asked for.
package androidx.media3.common;

public class u5207u52ffu4ed8u8d39u8d2du4e70 {

    /** Value of an int field that is not set. */
    public static final int NO_VALUE = -1;

    public final String id;
    public final String language;
    public final String sampleMimeType;
    public final int trackType;
    public final int trackNumber;
    public final int maxInputSize;
    public final int bitrate;
    public final int sampleRate;
    public final int width;
    public final int height;

    protected u5207u52ffu4ed8u8d39u8d2du4e70(String id, String language, String sampleMimeType,
                                             int trackType, int trackNumber, int maxInputSize,
                                             int bitrate, int sampleRate, int width, int height) {
        this.id = id;
        this.language = language;
        this.sampleMimeType = sampleMimeType;
        this.trackType = trackType;
        this.trackNumber = trackNumber;
        this.maxInputSize = maxInputSize;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.width = width;
        this.height = height;
    }
}
