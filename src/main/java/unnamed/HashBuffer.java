package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Scratch space for putting primitive values into a hasher, little-endian.
 */
public final class HashBuffer {
    /**
     * Eight bytes hold the widest primitive, a long or double, in little-endian order.
     */
    public final ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
}
