package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The end of a view's exit transition: the view leaves host and callback runs.
 */
public class Transition {
    public final ViewGroup host;
    public final View view;
    public final Runnable callback;

    /**
     * Only stores the three; this class neither removes the view nor runs callback.
     */
    public Transition(ViewGroup host, View view, Runnable callback) {
        this.host = host;
        this.view = view;
        this.callback = callback;
    }
}
