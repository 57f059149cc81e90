package unnamed;

import android.content.Context;

/**
 * A context with the listener that its messages are delivered to.
 */
public class ContextHolder {
    public final Context context;
    /**
     * Not final, so the listener can be replaced or cleared after construction.
     */
    public ResultListener listener;

    public ContextHolder(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }
}
