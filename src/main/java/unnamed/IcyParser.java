package unnamed;

/**
 * Decoder for ICY (SHOUTcast) stream titles (application/x-icy).
 */
public final class IcyParser implements MetadataParser {
    @Override
    public String mimeType() {
        // The metadata type this parser handles.
        return "application/x-icy";
    }
}
