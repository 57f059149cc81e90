package unnamed;

/**
 * How a node's dimension is sized.
 */
public enum NodeOption {
    /**
     * Each dimension of a NodeParams takes one of these values.
     */
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT,
    MATCH_PARENT
}
