package unnamed;

import java.io.IOException;

/**
 * A source of media bytes.
 */
public interface DataInput {
    /** Reads up to length bytes into buffer at offset; returns the count, or -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
