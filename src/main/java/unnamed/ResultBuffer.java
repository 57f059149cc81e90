package unnamed;

/**
 * A buffer handed to listeners: kind is the source it was last filled from, mode the pending
 * request (0 once a listener took it).
 */
public class ResultBuffer {
    public int kind;
    /**
     * A nonzero value means the request still waits for a listener.
     */
    public int mode;
}
