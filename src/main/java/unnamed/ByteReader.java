package unnamed;

/**
 * Reads bytes in order from a source. The unsigned reads throw EndOfDataException when the
 * source ends first.
 */
public interface ByteReader {

    /**
     * Copies up to length bytes into buffer, returning the count, or -1 when none were copied.
     */
    int read(byte[] buffer, int length);

    long skip(long count);

    /**
     * Unsigned values come back in wider types: 0..255 in a short, 0..65535 in an int.
     */
    short readUnsignedByte() throws EndOfDataException;

    int readUnsignedShort() throws EndOfDataException;
}
