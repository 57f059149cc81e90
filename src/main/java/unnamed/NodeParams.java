package unnamed;

/**
 * One measure request and its results: how each dimension is sized (listener horizontally, end
 * vertically) with its size (priority, timeoutMs), and the measured width (resultValue), height
 * (secondaryValue) and baseline (extraValue, when resultFlag).
 */
public final class NodeParams {
    public NodeOption listener;
    public NodeOption end;
    public int priority;
    public int timeoutMs;
    public int resultValue;
    public int secondaryValue;
    /**
     * extraValue holds a baseline only while this is set.
     */
    public boolean resultFlag;
    public int extraValue;
}
