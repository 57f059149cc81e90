/*
 * Keeps key-value nodes in a doubly linked list from head to tail and looks keys up by a linear
 * scan. Each iterator handed out is registered in a weak map, so remove can notify it before a
 * node is unlinked and live iterators can keep going. Unreferenced iterators drop out of that map
 * once garbage collected. equals, hashCode and toString all walk the list in order through
 * iterator().
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable<Map.Entry> {

    /**
     * remove lowers size by one only when findNode finds the key.
     */
    public int size;
    public MapNode head = null, tail = null;

    /**
     * Used as a weak set of live iterators; iterator() stores Boolean.FALSE as every value, and
     * the values are never read.
     */
    public final WeakHashMap<NodeRemovalListener, Boolean> iterators;

    public LinkedEntryMap() {
        iterators = new WeakHashMap<NodeRemovalListener, Boolean>();
        size = 0;
    }

    @Override
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LinkedEntryMap)) {
            return false;
        }

        final LinkedEntryMap that = ((LinkedEntryMap) object);
        // Comparing sizes first lets lists of different lengths fail without walking either one.
        if (this.size != that.size) {
            return false;
        }

        final Iterator e1 = this.iterator();
        final Iterator e2 = that.iterator();
        while (e1.hasNext() && e2.hasNext()) {
            final Map.Entry o1 = (Map.Entry) e1.next();
            final Object o2 = e2.next();
            if (!(o1 == null ? o2 == null : o1.equals(o2))) {
                return false;
            }
        }
        // Entries are compared pairwise in list order, so the same entries in a different order
        // are unequal. This last check catches one list ending before the other.
        return !(e1.hasNext() || e2.hasNext());
    }

    @Override
    public final int hashCode() {
        // Adds the entry hashes with wrapping int arithmetic, so the result does not depend on
        // order. Two large hashes may sum to a negative value.
        int h = 0;
        final Iterator<Map.Entry> i = this.iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        final MapIterator i = new MapIterator(head, tail, 0);
        // Every iterator is registered, including the ones equals, hashCode and toString create
        // internally, so remove can notify all of them.
        iterators.put(i, Boolean.FALSE);
        return i;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("[");
        //noinspection ForLoopReplaceableByForEach
        for (Iterator<Map.Entry> it = this.iterator(); it.hasNext(); ) {
            final Map.Entry entry = it.next();
            sb.append(entry.toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Returns the removed value, or null when no node has the key, so a missing key and a stored
     * null value look the same to the caller.
     */
    public Object remove(final Object key) {
        final MapNode node = findNode(key);
        if (node == null) {
            return null;
        }
        size--;
        // Let live iterators step past the node before it is unlinked
        if (!iterators.isEmpty()) {
            //noinspection ForLoopReplaceableByForEach
            for (Iterator<NodeRemovalListener> iterator = iterators.keySet().iterator(); iterator.hasNext(); ) {
                iterator.next().onRemoved(node);
            }
        }

        // A null prev means the node was the head and a null next means it was the tail. Removing
        // the only node therefore sets both head and tail to null.
        final MapNode next = node.next;
        final MapNode prev = node.previous;
        if (prev != null) {
            prev.next = next;
        } else {
            head = next;
        }
        if (next != null) {
            next.previous = prev;
        } else {
            tail = prev;
        }
        // Clearing the removed node's links stops it from keeping its former neighbours reachable.
        node.next = null;
        node.previous = null;
        return node.value;
    }

    public MapNode findNode(final Object key) {
        MapNode node = head;
        while (node != null) {
            // Uses the stored key's equals. The first match from head wins, so a duplicate key
            // further along is never returned.
            if (node.key.equals(key)) {
                return node;
            }
            node = node.next;
        }
        return null;
    }
}
