/*
 * Node group that hands a node's measurement to a handler found through its parent, then copies
 * the handler's results back onto the node. One params object is reused for every call, so inputs
 * and outputs pass through shared state. It also flags each child in its array as grouped, and
 * leaves prepare to subclasses.
 */
package unnamed;

public abstract class MeasuringNodeGroup extends NodeGroup {
    public int bufferCount = 0;
    public int playerIndex = 0;
    public int state = 0;
    public int retryCount = 0;
    public int maxRetries = 0;
    public int timeoutMs = 0;
    public boolean paused = false;
    public int errorCode = 0;
    public int sessionId = 0;
    /**
     * Reused on each measure call: inputs are overwritten before handle and results are read
     * straight after, so calls must not overlap.
     */
    public final NodeParams params = new NodeParams();
    public NodeHandler handler = null;

    // 沿父节点向上查找处理器，交给它计算后把结果写回节点
    public final void measure(final Node node,
                         final NodeOption listener,
                         final int priority,
                         final NodeOption end,
                         final int timeoutMs) {
        // The handler is cached after the first lookup, and the parent must be a RootNodeGroup.
        // With no parent and no cached handler, handler stays null and the node is left as it is.
        for (; this.handler == null;) {
            final Node pl = this.parent;
            if (pl == null) {
                break;
            }
            this.handler = ((RootNodeGroup) pl).handler;
        }
        if (this.handler == null) {
            return;
        }
        this.params.listener = (listener);
        this.params.end = (end);
        this.params.priority = (priority);
        this.params.timeoutMs = (timeoutMs);

        this.handler.handle(node, this.params);

        // Results are copied only after handle returns, taking whatever the handler wrote into
        // params.
        node.setResultValue(this.params.resultValue);
        node.setSecondaryValue(this.params.secondaryValue);
        node.resultFlag = this.params.resultFlag;
        node.setExtraValue(this.params.extraValue);
    }

    @Override
    public final void markChildrenGrouped() {
        // Only the first childCount slots are visited; null slots are skipped.
        int b = 0;
        while(b < childCount) {
            final Node[] arr = children;
            final Node child = arr[b];
            if (child != null) {
                child.grouped = (true);
            }
            ++b;
        }
    }

    abstract public void prepare(int a, int b, int c, int d);

}
