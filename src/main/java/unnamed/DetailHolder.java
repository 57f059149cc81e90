package unnamed;

/**
 * The owner of a set of listeners, with its current state; state.source tells where buffers
 * come from.
 */
public class DetailHolder {
    public ListenerRegistry listener;
    /**
     * Final, so it is made with the holder and never replaced; only its fields change.
     */
    public final State state = new State();

    public static class State {
        public int source;
    }
}
