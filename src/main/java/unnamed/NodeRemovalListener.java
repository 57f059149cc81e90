package unnamed;

/**
 * Told that a node is about to be unlinked, so it can step past it.
 */
public interface NodeRemovalListener {
    /**
     * Called before the unlink, so the node's neighbours can still be reached from it.
     */
    void onRemoved(MapNode node);
}
