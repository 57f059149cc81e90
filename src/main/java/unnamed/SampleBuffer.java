package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A sample's bytes with the offset they start at, and what was parsed from them.
 */
public class SampleBuffer {
    public final byte[] data;
    public final int offset;
    /**
     * Starts empty; the parse that created this buffer appends to it.
     */
    public final List results = new ArrayList();

    public SampleBuffer(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
