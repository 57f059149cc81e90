/*
 * Walks a byte array as little-endian data: position moves forward on each read or skip, and
 * remaining reports how far it is from limit.
 */
package unnamed;

/**
 * Reads little-endian values from a byte array up to limit.
 */
public final class LittleEndianReader {
    public final byte[] data;
    public int position;
    public final int limit;

    public LittleEndianReader(byte[] data, int position, int limit) {
        this.data = data;
        this.position = position;
        this.limit = limit;
    }

    public int remaining() {
        return limit - position;
    }

    public void skip(int count) {
        position += count;
    }

    /**
     * Assembles eight bytes, lowest first, and advances position by eight.
     */
    public long readLong() {
        long value = 0L;
        for (int i = 0; i < 8; i++) {
            // The mask keeps a negative byte from sign-extending over the higher bits; bytes 0x34,
            // 0x12 then six zeros give 0x1234 = 4660.
            value |= (long) (data[position + i] & 0xFF) << (i * 8);
        }
        position += 8;
        return value;
    }
}
