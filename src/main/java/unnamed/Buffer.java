package unnamed;

/**
 * A scratch byte array with its usable size.
 */
public final class Buffer {
    public final byte[] data;
    /**
     * Counts the valid bytes, starting at index 0 of data.
     */
    public int size;

    public Buffer(byte[] data, int size) {
        this.data = data;
        this.size = size;
    }
}
