package unnamed;

import java.util.List;

/**
 * Sorted event times with the items active at each time.
 */
public interface TimeIndex {
    int size();

    /** Index of the first event time at or after time, or -1. */
    int indexOfTime(long time);

    /**
     * index runs from 0 to size() - 1, and times ascend with it.
     */
    long timeAt(int index);

    List getItems(long time);
}
