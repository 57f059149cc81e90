package unnamed;

import java.util.List;

/**
 * A set of danmaku ordered by time.
 */
public interface DanmakuList {
    void add(DanmakuItem item);

    /**
     * True when the item was in the list and removed.
     */
    boolean remove(DanmakuItem item);

    /** The danmaku whose time falls in [startMs, endMs). */
    List<DanmakuItem> sub(long startMs, long endMs);

    int size();

    boolean isEmpty();

    void clear();
}
