package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * Weak key, strong value.
 */
public class ChunkRefHolder6 extends ChunkRefHolder5 {
    public volatile Object value;

    public ChunkRefHolder6(ReferenceQueue<Object> queue, Object key, int hash) {
        super(queue, key, hash);
    }

    @Override
    public Object getValue() {
        return value;
    }
}
