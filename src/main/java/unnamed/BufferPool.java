package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Reuses byte arrays: get hands out a pooled array of at least the size asked for (or a new one),
 * release takes it back. At most maxPerSize arrays are kept for each size.
 */
public class BufferPool {
    private final int maxPerSize;
    private final Map<Integer, ArrayDeque<byte[]>> pool = new HashMap<>();

    public BufferPool() {
        this(4);
    }

    public BufferPool(int maxPerSize) {
        this.maxPerSize = maxPerSize;
    }

    public synchronized Object get(Class type, int size) {
        if (type != byte[].class) {
            // Only byte[] is accepted; any other type throws.
            throw new IllegalArgumentException("Only byte arrays are pooled: " + type);
        }
        // Arrays are pooled by exact length, so one is reused only for a request of that same
        // size.
        ArrayDeque<byte[]> arrays = pool.get(size);
        byte[] array = arrays == null ? null : arrays.poll();
        return array != null ? array : new byte[size];
    }

    public synchronized void release(Object array) {
        if (!(array instanceof byte[])) {
            // Anything but a byte array is ignored.
            return;
        }
        byte[] bytes = (byte[]) array;
        ArrayDeque<byte[]> arrays = pool.get(bytes.length);
        if (arrays == null) {
            arrays = new ArrayDeque<>();
            pool.put(bytes.length, arrays);
        }
        // Past maxPerSize, the array is dropped. The same array released twice is pooled twice.
        if (arrays.size() < maxPerSize) {
            arrays.offer(bytes);
        }
    }
}
