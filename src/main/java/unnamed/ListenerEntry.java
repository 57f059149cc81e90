package unnamed;

/**
 * A listener registered on DanmakuContext; its dispatcher is told which option changed.
 */
public final class ListenerEntry {
    public interface Dispatcher {
        /**
         * Called for each changed option; values may be empty when the option carries none.
         */
        boolean dispatch(DanmakuContext context, DanmakuOption option, Object... values);
    }

    public final Dispatcher dispatcher;

    public ListenerEntry(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
