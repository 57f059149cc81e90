package unnamed;

/**
 * A decoder for one kind of timed metadata in a media stream, made by FormatSource.createDecoder.
 */
public interface MetadataParser {
    /** The sample MIME type this decoder reads. */
    String mimeType();
}
