package unnamed;

/**
 * Decoder for SCTE-35 splice information (application/x-scte35).
 */
public final class Scte35Parser implements MetadataParser {
    /**
     * The MIME type this parser is chosen by.
     */
    @Override
    public String mimeType() {
        return "application/x-scte35";
    }
}
