package unnamed;

/**
 * The values a new androidx.media3.common.Format is made from. Int fields left at -1 are unset.
 */
public final class FormatBuilder {
    public String id;
    public String language;
    public String sampleMimeType;
    /**
     * -1 marks an unset int field; the String fields stay null until set.
     */
    public int trackType = -1;
    public int trackNumber = -1;
    public int maxInputSize = -1;
    public int bitrate = -1;
    public int sampleRate = -1;
    public int width = -1;
    public int height = -1;
}
