package unnamed;

/**
 * A message with a code and a value.
 */
public class DispatchMessage {
    /**
     * Both are fixed at construction; obj may be null.
     */
    public final int what;
    public final Object obj;

    public DispatchMessage(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }
}
