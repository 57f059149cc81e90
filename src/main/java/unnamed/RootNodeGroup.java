package unnamed;

/**
 * The top node; its handler measures nodes for the groups below it.
 */
public class RootNodeGroup extends Node {
    /**
     * Not final, so it can be replaced after construction.
     */
    public NodeHandler handler;

    public RootNodeGroup(NodeHandler handler) {
        this.handler = handler;
    }
}
