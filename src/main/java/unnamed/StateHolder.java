package unnamed;

/**
 * A state that is worked out again when what it depends on changes: update runs the listener
 * set by the owner.
 */
public class StateHolder {
    public static final StateDefaults DEFAULTS = new StateDefaults();
    public final int mode;
    public Runnable listener;

    public StateHolder() {
        this(0);
    }

    public StateHolder(int mode) {
        this.mode = mode;
    }

    public void update() {
        // Read once into a local so a listener cleared between the check and the call is never run
        // as null.
        Runnable l = listener;
        if (l != null) {
            l.run();
        }
    }
}
