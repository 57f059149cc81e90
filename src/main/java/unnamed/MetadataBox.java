package unnamed;

import java.nio.ByteBuffer;

/**
 * A table inside a metadata buffer: where it starts (position), where its field table starts
 * (offset) and that table's first short.
 */
public final class MetadataBox {
    public ByteBuffer buffer;
    /**
     * position and offset are indexes into buffer.
     */
    public int position;
    public int offset;
    public short shortValue;
}
