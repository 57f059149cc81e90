package unnamed;

import java.util.List;

/**
 * Timed items (such as subtitle cues): the items shown at a time, the event times, and the
 * index of the next event after a time (-1 when none).
 */
public interface ListProvider {
    List getItems(long timeUs);

    int compareOffset(long timeUs);

    /**
     * The time of the event at index, where index is below getPageCount().
     */
    long getDuration(int index);

    int getPageCount();
}
