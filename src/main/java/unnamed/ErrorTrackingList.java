/*
 * ArrayList that also records a size limit and the capacity it was created with. canAddError
 * compares the current size against the limit.
 */
package unnamed;

import java.util.ArrayList;

public final class ErrorTrackingList extends ArrayList {
    private final int initialCapacity;
    private final int maxSize;
    private static final int DEFAULT_INITIAL_CAPACITY = 16;
    public ErrorTrackingList(int initialCapacity, int maxSize) {
        super(initialCapacity);
        this.initialCapacity = initialCapacity;
        this.maxSize = maxSize;
    }

    /**
     * With maxSize 0, canAddError always returns false.
     */
    public static ErrorTrackingList noTracking() {
        return new ErrorTrackingList(0, 0);
    }

    public static ErrorTrackingList tracking(int maxSize) {
        return new ErrorTrackingList(DEFAULT_INITIAL_CAPACITY, maxSize);
    }

    @Override
    public Object clone() {
        return super.clone();
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean canAddError() {
        return size() < maxSize;
    }

    /**
     * Copies only the settings; the new list starts empty, unlike clone.
     */
    public ErrorTrackingList(ErrorTrackingList other) {
        this(other.initialCapacity, other.maxSize);
    }
}
