package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A global-layout listener registered on a view's tree and removed when the view is detached.
 */
public class ObserverHolder {
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ObserverHolder(View view, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
        // Kept so the listener can be removed from the same observer it was added to.
        this.treeObserver = view.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(layoutListener);
        // Registration happens at once, even before the view is attached; the attach-state
        // listener undoes it on detach.
        view.addOnAttachStateChangeListener(new AttachStateListener(this, 0));
    }
}
