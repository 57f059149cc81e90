package unnamed;

/**
 * Measures a node: reads the request from params and writes the results back into it.
 */
public interface NodeHandler {
    /**
     * Results go into the result, secondary and extra fields of params, not into the node.
     */
    void handle(Node node, NodeParams params);
}
