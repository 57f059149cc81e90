/*
 * Walks a linked chain of MapNodes between two bounds in either direction and stays valid while
 * nodes are removed. The owner reports each removal through onRemoved, which moves the end bound
 * and the pending node past the removed one.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks LinkedEntryMap nodes from start to expectedEnd: mode 0 forward along next, otherwise
 * backward along previous. Removed nodes are stepped past through onRemoved.
 */
public final class MapIterator implements Iterator<Map.Entry>, NodeRemovalListener {
    private final int mode;
    private MapNode expectedEnd;
    private MapNode nextNode;

    public MapIterator(MapNode start, MapNode expectedEnd, int mode) {
        this.expectedEnd = expectedEnd;
        this.nextNode = start;
        this.mode = mode;
    }

    private MapNode forward(MapNode node) {
        return mode == 0 ? node.next : node.previous;
    }

    private MapNode backward(MapNode node) {
        return mode == 0 ? node.previous : node.next;
    }

    private MapNode following() {
        // Reaching the end node, or having no end, stops the walk, so the current node is the last
        // one returned and hasNext then turns false.
        if (nextNode == expectedEnd || expectedEnd == null) {
            return null;
        }
        return forward(nextNode);
    }

    @Override
    public boolean hasNext() {
        return nextNode != null;
    }

    @Override
    public Map.Entry next() {
        MapNode result = nextNode;
        nextNode = following();
        return result;
    }

    @Override
    public void onRemoved(MapNode node) {
        // Removing the one node that is both next and end finishes the iteration at once.
        if (expectedEnd == node && node == nextNode) {
            nextNode = null;
            expectedEnd = null;
        }
        if (expectedEnd == node) {
            // A removed end is replaced by its neighbour back toward the start, so the walk still
            // stops inside the range.
            expectedEnd = backward(expectedEnd);
        }
        if (nextNode == node) {
            nextNode = following();
        }
    }
}
