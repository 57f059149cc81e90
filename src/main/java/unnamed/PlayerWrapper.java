package unnamed;

/**
 * Hands player events to a listener on the thread of a handler. target is the android Handler
 * the events are posted to (null drops them); listener gets them.
 */
public class PlayerWrapper {
    public Object target;
    public SinkListener listener;
    /** Two values held for the owner (e.g. a seek table's sample numbers and byte offsets). */
    public Object primary;
    public Object secondary;

    public PlayerWrapper(Object target) {
        this.target = target;
    }

    public PlayerWrapper(Object target, SinkListener listener) {
        this.target = target;
        this.listener = listener;
    }

    /**
     * Delivers a posted config event: mode 0 reports the output set up, any other mode reports it
     * released.
     */
    public void completionTask(CompletionTask task) {
        // Without a listener the event is dropped.
        if (listener == null) {
            return;
        }
        if (task.mode == 0) {
            listener.postEvent(task.config);
        } else {
            listener.postCompletion(task.config);
        }
    }

    /** For a floating-window builder (see ViewFinder.create): opens the window of the FloatConfig in secondary. */
    public void show() {
        // target must be a Context and secondary a FloatConfig, or the casts throw
        // ClassCastException.
        FloatWindow.show((android.content.Context) target, (com.lzf.easyfloat.data.FloatConfig) secondary);
    }
}
