package unnamed;

/**
 * Visits the nodes of a markup tree: onNodeHead when a node is entered, onNodeTail when it
 * is left, each with the node's depth.
 */
public interface MarkupNodeVisitor {

    /**
     * Called on entering a node, before onNodeTail is called for the same node.
     */
    void onNodeHead(LinkNode node, int depth);

    void onNodeTail(LinkNode node, int depth);
}
