package unnamed;

/**
 * Decoder for event message boxes (application/x-emsg).
 */
public final class EmsgParser implements MetadataParser {
    @Override
    public String mimeType() {
        // This parser is chosen for streams of this MIME type.
        return "application/x-emsg";
    }
}
