package unnamed;

/**
 * Destination of a Source read: bytes and how many of them are filled.
 */
public final class ReadBuffer {
    public byte[] data;
    /**
     * Count of filled bytes from the start of data; may be less than data.length.
     */
    public int length;

    public ReadBuffer(byte[] data) {
        this.data = data;
    }
}
