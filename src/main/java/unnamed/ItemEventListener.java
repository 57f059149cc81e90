package unnamed;

/**
 * Receives click and long-click events for a LinkNode together with an int.
 */
public interface ItemEventListener {

    void onItemClick(LinkNode linkNode, int i);

    void onItemLongClick(LinkNode linkNode, int i);
}
