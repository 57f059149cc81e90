package unnamed;

/**
 * Visits the nodes of a markup tree: onMenuItemSelected when a node is entered, onNodeTail when it
 * is left, each with the node's depth.
 */
public interface ItemEventListener {

    void onMenuItemSelected(LinkNode linkNode, int i);

    void onNodeTail(LinkNode linkNode, int i);
}
