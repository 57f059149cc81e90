package unnamed;

import java.util.List;

/**
 * The items active from start for duration.
 */
public final class ListRange {
    public final List items;
    public final long start;
    /**
     * The items end at start plus duration.
     */
    public final long duration;

    public ListRange(List items, long start, long duration) {
        this.items = items;
        this.start = start;
        this.duration = duration;
    }
}
