package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A byte array read front to back: data holds the bytes, position is the next byte to read and
 * limit the end of the valid bytes. Numbers are big-endian.
 */
public final class BitBuffer {
    public byte[] data;
    public int position;
    public int limit;

    public BitBuffer() {
        // Empty with limit 0: nothing can be read until ensureCapacity or setData.
        this.data = new byte[0];
    }

    public BitBuffer(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public BitBuffer(byte[] data, int limit) {
        // The array is held, not copied, so later changes to it show in reads.
        this.data = data;
        this.limit = limit;
    }

    /** Makes room for limit bytes (old content is not kept) and rewinds to the start. */
    public void ensureCapacity(int limit) {
        if (data.length < limit) {
            // Only grows: a large enough array is kept, and limit may end below data.length.
            data = new byte[limit];
        }
        this.position = 0;
        this.limit = limit;
    }

    public void setCapacity(int limit) {
        ensureCapacity(limit);
    }

    /** Reads from the given array, its first limit bytes being valid, from the start. */
    public void setData(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void load(int limit, byte[] data) {
        setData(limit, data);
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        // position may equal limit, which means everything has been read.
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside [0, " + limit + "]");
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void moveBy(int count) {
        skipBytes(count);
    }

    /** Copies length bytes from the read position into buffer at offset. */
    public void readBytes(int offset, byte[] buffer, int length) {
        // Callers keep length within bytesLeft(); System.arraycopy checks only the array bounds.
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public void copyTo(int offset, byte[] buffer, int length) {
        readBytes(offset, buffer, length);
    }

    public int readUnsignedByte() {
        // The mask gives 0..255, so byte -1 reads as 255.
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** The count stored in the next two bytes. */
    public int getCount() {
        return readUnsignedShort();
    }

    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readLong() {
        // The low word is masked so its sign bit does not fill the high 32 bits.
        return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL);
    }

    /** Reads up to the next zero byte (or the limit) as UTF-8 and skips the zero byte. */
    public String readString() {
        if (bytesLeft() == 0) {
            // Null, not an empty string, when no bytes are left.
            return null;
        }
        int end = position;
        while (end < limit && data[end] != 0) {
            end++;
        }
        String s = new String(data, position, end - position, StandardCharsets.UTF_8);
        // Without a zero byte, the string runs to limit and position stops at limit.
        position = end < limit ? end + 1 : end;
        return s;
    }
}
