package unnamed;

import android.util.Pair;

/**
 * Follows a value over time: whether it is active, its current value, and the bucket a time
 * falls in.
 */
public interface CodecListener {

    boolean isActive();

    long currentValue();

    /**
     * Returns a raw Pair, so callers must know its element types.
     */
    Pair findBucket(long target);
}
