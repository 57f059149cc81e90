package unnamed;

import java.io.IOException;

/**
 * Decodes a source (stream, Uri, decoded value ...) into a resource of the requested size.
 */
public interface DataDecoder {

    boolean handles(Object source, DecodeOptions options) throws IOException;

    DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException;
}
