package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * One segment of a SegmentedMap: a hash table of entry chains. Segments holding keys or values
 * weakly drain their reference queues of collected ones.
 */
public abstract class MapSegment {
    public final SegmentedMap map;
    public volatile AtomicReferenceArray<SegmentedMapEntry> table;
    public volatile int count;

    public MapSegment(SegmentedMap map, int initialCapacity) {
        this.map = map;
        // removeEntry indexes with hash & (length - 1), so the capacity must be a power of two; 0
        // or less becomes 1.
        this.table = new AtomicReferenceArray<>(Math.max(1, initialCapacity));
    }

    /**
     * True when the entry's value has been collected.
     */
    public static boolean isCollected(SegmentedMapEntry entry) {
        // A null value is taken to mean the value was collected.
        return entry.getValue() == null;
    }

    public MapSegment self() {
        return this;
    }

    public ReferenceQueue<Object> getValueReferenceQueueForTesting() {
        throw new AssertionError();
    }

    public void maybeClearReferenceQueues() {
    }

    public void maybeDrainReferenceQueues() {
    }

    public WeakValueRef newWeakValueReferenceForTesting(MapEntry entry, Object value) {
        throw new AssertionError();
    }

    public WeakValueRef getWeakValueReferenceForTesting(MapEntry entry) {
        throw new AssertionError();
    }

    public void setWeakValueReferenceForTesting(MapEntry entry, WeakValueRef valueReference) {
        throw new AssertionError();
    }

    public MapEntry castForTesting(MapEntry entry) {
        return entry;
    }

    /** Empties the queue. */
    public void clearReferenceQueue(ReferenceQueue<Object> queue) {
        // Polled references are dropped without any other action.
        while (queue.poll() != null) {
        }
    }

    /**
     * Removes from the table every entry whose value was collected and enqueued on queue.
     */
    public synchronized void drainValueReferenceQueue(ReferenceQueue<Object> queue) {
        Reference<?> ref;
        while ((ref = queue.poll()) != null) {
            // Other kinds of references on the queue are dropped and touch no entry.
            if (ref instanceof WeakValueRef) {
                removeEntry(((WeakValueRef) ref).getEntry());
            }
        }
    }

    /** Unlinks entry from its bucket chain, rebuilding the chain before it. */
    void removeEntry(SegmentedMapEntry entry) {
        if (entry == null) {
            return;
        }
        // Example: hash 37 in a table of length 16 gives 37 & 15 = 5.
        int index = entry.getHash() & (table.length() - 1);
        SegmentedMapEntry first = table.get(index);
        // Entries before the removed one are copied onto its successor, in reverse. Example: chain
        // A, B, X, C with X removed gives B', A', C.
        SegmentedMapEntry newFirst = entry.getNext();
        for (SegmentedMapEntry e = first; e != null && e != entry; e = e.getNext()) {
            SegmentedMapEntry copy = map.helper.copyEntry(this, e, newFirst);
            // A null copy leaves that entry out of the new chain as well.
            if (copy != null) {
                newFirst = copy;
            }
        }
        boolean found = false;
        // The chain is built even when entry is not in this bucket; it is only installed, and
        // count lowered, when found.
        for (SegmentedMapEntry e = first; e != null; e = e.getNext()) {
            if (e == entry) {
                found = true;
                break;
            }
        }
        if (found) {
            table.set(index, newFirst);
            count--;
        }
    }
}
