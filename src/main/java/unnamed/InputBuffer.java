package unnamed;

import java.nio.ByteBuffer;

/**
 * One sample handed to a decoder: its bytes and presentation time.
 */
public class InputBuffer {
    public ByteBuffer data;
    public long timeUs;

    /**
     * Leaves data null and timeUs 0 until the fields are set.
     */
    public InputBuffer() {
    }

    public InputBuffer(ByteBuffer data, long timeUs) {
        this.data = data;
        this.timeUs = timeUs;
    }
}
