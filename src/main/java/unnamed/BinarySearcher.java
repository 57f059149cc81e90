package unnamed;

import android.os.Build;

/**
 * Small static helpers shared by the media code: the SDK level, array search, clamping, null checks
 * and time conversion.
 */
public final class BinarySearcher {
    /** Marks an unset time, as used by the time-range callers. */
    public static final long TIME_UNSET = -9223372036854775807L;
    /** Default search mode (floor search). */
    public static final int MODE = 0;
    /** Default value for unset integer fields. */
    public static final int defaultValue = -1;
    /** The device SDK level. */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private BinarySearcher() {
    }

    /**
     * Returns the index of the last element not greater than value in a sorted array, or -1 when
     * every element is greater (0 instead when stayInBounds is set).
     */
    public static int search(long[] array, long value, boolean stayInBounds) {
        // Example: {10, 20, 30} with value 25 gives 1. Value 5 gives -1, or 0 with stayInBounds.
        // With repeated equal values, the last one is found.
        int low = 0;
        int high = array.length - 1;
        int found = -1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint right even when low + high overflows int.
            int mid = (low + high) >>> 1;
            if (array[mid] <= value) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return stayInBounds ? Math.max(0, found) : found;
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Converts microseconds to milliseconds, keeping an unset time unset. */
    public static long durationOf(long timeUs) {
        // Both unset markers pass through unchanged. 1500000 us becomes 1500 ms, and division
        // truncates toward zero.
        return (timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000;
    }
}
