package unnamed;

/**
 * A result target: the listener that is told about the result, or null when nobody listens.
 */
public class TargetHolder {
    public ResultListener listener;

    /**
     * Stores the listener as given; null is accepted and not checked.
     */
    public TargetHolder(ResultListener listener) {
        this.listener = listener;
    }
}
