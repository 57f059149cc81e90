package unnamed;

/**
 * An event handed to a result target along with the sink it came from.
 */
public class EventData extends ResultSink {
    /**
     * Event code read by the target; payload can be any object.
     */
    public final int what;
    public final Object payload;

    public EventData(int what, Object payload) {
        this.what = what;
        this.payload = payload;
    }
}
