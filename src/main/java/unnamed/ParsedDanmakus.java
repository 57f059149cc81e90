/*
 * Holds danmaku items kept sorted by timeMs; every method is synchronized on the instance, so
 * adds, removals and range reads from different threads do not interleave.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The danmaku a parser produced, kept sorted by time.
 */
public class ParsedDanmakus implements DanmakuList {
    public final ArrayList<DanmakuItem> items = new ArrayList<>();

    @Override
    public synchronized void add(DanmakuItem item) {
        // Walks back from the end past items with a later time, so an equal time goes after
        // existing ones and an in-order add costs one comparison; e.g. times 10,20,30 plus a new
        // 20: i goes 3 to 2, stops at the 20, and inserts at index 2.
        int i = items.size();
        while (i > 0 && items.get(i - 1).timeMs > item.timeMs) {
            i--;
        }
        items.add(i, item);
    }

    @Override
    public synchronized boolean remove(DanmakuItem item) {
        return items.remove(item);
    }

    @Override
    public synchronized List<DanmakuItem> sub(long startMs, long endMs) {
        ArrayList<DanmakuItem> out = new ArrayList<>();
        for (DanmakuItem item : items) {
            if (item.timeMs >= startMs && item.timeMs < endMs) {
                out.add(item);
            }
        }
        return out;
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public synchronized void clear() {
        items.clear();
    }
}
