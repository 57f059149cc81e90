package unnamed;

import java.nio.ByteBuffer;

/**
 * A buffer a sample is read into: its flags (1 key frame, 4 end of stream), its time (offset) and
 * its bytes (metadata, sized by setValue).
 */
public class MediaRequest {
    public int flags;
    public long offset;
    public ByteBuffer metadata;

    public void addFlag(int flag) {
        flags |= flag;
    }

    public boolean hasFlag(int flag) {
        // True only if every bit of flag is set; for example, flags 5 holds 1 and 4, so hasFlag(5)
        // is true and hasFlag(2) false.
        return (flags & flag) == flag;
    }

    /** Makes room for length more bytes, keeping what was written. */
    public void setValue(int length) {
        if (metadata == null) {
            // A new buffer is exactly length bytes, with position 0.
            metadata = ByteBuffer.allocate(length);
            return;
        }
        // Grows to exactly position plus length; for example, position 10 and length 6 need
        // capacity 16.
        int needed = metadata.position() + length;
        if (metadata.capacity() < needed) {
            ByteBuffer bigger = ByteBuffer.allocate(needed);
            // flip limits the copy to the bytes written so far, and bigger's position ends right
            // after them.
            metadata.flip();
            bigger.put(metadata);
            metadata = bigger;
        }
    }

    public void clear() {
        flags = 0;
        offset = 0;
        if (metadata != null) {
            // Keeps the buffer and its capacity; only position and limit are reset, and the old
            // bytes stay.
            metadata.clear();
        }
    }
}
