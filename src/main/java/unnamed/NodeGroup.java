package unnamed;

import java.util.Arrays;

/**
 * A node that lays out other nodes (its children).
 */
public abstract class NodeGroup extends Node {
    public Node[] children = new Node[4];
    public int childCount;

    /**
     * A node cannot contain itself and null is ignored; adding the same child twice stores it
     * twice.
     */
    public void add(Node child) {
        if (child == this || child == null) {
            return;
        }
        // Capacity doubles when full, so 4 slots grow to 8, then 16.
        if (childCount + 1 > children.length) {
            children = Arrays.copyOf(children, children.length * 2);
        }
        children[childCount++] = child;
    }

    public void removeAllChildren() {
        childCount = 0;
        // The array keeps its grown length; the slots are cleared so removed children are no
        // longer referenced.
        Arrays.fill(children, null);
    }

    /** Marks the children as laid out by this group. */
    public abstract void markChildrenGrouped();
}
