package unnamed;

import androidx.media3.common.Format;

/**
 * Makes metadata decoders for the sample formats it supports.
 */
public interface FormatSource {
    /**
     * Tells whether createDecoder can make a decoder for this format.
     */
    boolean supportsFormat(Format format);

    MetadataParser createDecoder(Format format);
}
