package unnamed;

/**
 * How a map entry holds its key or value.
 */
public enum RefStrength {
    STRONG,
    /**
     * A weak entry can be dropped once nothing else references it.
     */
    WEAK
}
