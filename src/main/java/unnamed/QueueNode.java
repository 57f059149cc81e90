package unnamed;

/**
 * One pending post in a queue: the event, the subscription it goes to, and the next node.
 */
public final class QueueNode {

    public Object event;

    public Object subscription;

    /**
     * Link to the next pending post; null when a node is created.
     */
    public QueueNode next;

    public QueueNode(Object event, Object subscription) {
        this.event = event;
        this.subscription = subscription;
    }
}
