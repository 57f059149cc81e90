package unnamed;

/**
 * Motion-photo description read from XMP: the still's presentation time and the container items.
 */
public final class XmpMetadata {
    /**
     * Time in microseconds, as the Us suffix says.
     */
    public final long photoPresentationTimestampUs;
    /**
     * Stored as passed; the list is not copied.
     */
    public final FormatList items;

    public XmpMetadata(long photoPresentationTimestampUs, FormatList items) {
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.items = items;
    }
}
