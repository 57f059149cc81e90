package unnamed;

/**
 * A locked listener that is told when an event happened.
 */
public interface LockListener extends LockObject {

    /**
     * Called once the event happened; no details are passed.
     */
    void postEvent();
}
