/*
 * Reads an MSB-first bit stream: byteOffset and bitOffset together form the read position, and
 * every read moves it forward through skipBits, which checks it against byteLimit.
 */
package unnamed;

/**
 * Reads a byte array bit by bit, most significant bit first.
 */
public final class BitReader {
    public byte[] data;
    public int byteOffset;
    public int bitOffset;
    public int byteLimit;

    public BitReader(byte[] data) {
        this(data, data.length);
    }

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.byteLimit = limit;
    }

    public boolean readBit() {
        // The mask tests bit number bitOffset counted from the top of the byte; for example,
        // bitOffset 2 tests 0x20.
        boolean bit = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        skipBits(1);
        return bit;
    }

    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public void skipBits(int numBits) {
        // Example: at byte 2, bit 5, skipping 6 bits gives a total of 27, so byte 3, bit 3.
        // Stopping exactly at byteLimit with bit 0 is allowed.
        int total = byteOffset * 8 + bitOffset + numBits;
        byteOffset = total / 8;
        bitOffset = total % 8;
        if (byteOffset > byteLimit || (byteOffset == byteLimit && bitOffset != 0)) {
            throw new IllegalStateException("read past the end of the data");
        }
    }

    public int getPosition() {
        return byteOffset * 8 + bitOffset;
    }
}
