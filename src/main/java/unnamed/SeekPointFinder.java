package unnamed;

import android.util.Pair;

/**
 * Finds the seek points around a time.
 */
public interface SeekPointFinder {
    Pair findBucket(long timeUs);
}
