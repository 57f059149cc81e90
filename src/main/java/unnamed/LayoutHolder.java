package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A screen's container view, with an optional global-layout listener on its tree that is
 * removed when the container is detached.
 */
public class LayoutHolder {
    public final View container;
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public LayoutHolder(View container) {
        this.container = container;
    }

    public void listenLayout(ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.layoutListener = listener;
        // The observer is kept so the listener can later be removed from the same observer it was
        // added to.
        this.treeObserver = container.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(listener);
        // Kind 2 of AttachStateListener receives this holder, which gives it access to the
        // observer and the listener.
        container.addOnAttachStateChangeListener(new AttachStateListener(this, 2));
    }
}
