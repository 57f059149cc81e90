/*
 * Listens for a view attaching to or detaching from a window and, depending on type, cleans up
 * once. Type 1 unregisters itself from the target view and releases that view on attach. Type 0
 * and any other type remove a global layout listener held by the target on detach. Each cleanup
 * also removes this listener, so it does not fire again.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;


public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int type;
    public final Object target;

    public AttachStateListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void removeObserverLayoutListener(View view) {
        ViewTreeObserver viewTreeObserver = ((ObserverHolder) this.target).treeObserver;
        if (viewTreeObserver != null) {
            // A dead ViewTreeObserver throws when used, so the holder's stored observer is
            // replaced with the view's current one before the removal.
            if (!viewTreeObserver.isAlive()) {
                ((ObserverHolder) this.target).treeObserver = view.getViewTreeObserver();
            }

            ((ObserverHolder) this.target).treeObserver.removeGlobalOnLayoutListener(
                    ((ObserverHolder) this.target).layoutListener);
        }

        // Unregistering here means the cleanup runs only on the first detach.
        view.removeOnAttachStateChangeListener(this);
    }

    /**
     * Follows the same steps as removeObserverLayoutListener, but on a LayoutHolder target.
     */
    private final void detachLayout(View view) {
        ViewTreeObserver viewTreeObserver = ((LayoutHolder) this.target).treeObserver;
        if (viewTreeObserver != null) {
            if (!viewTreeObserver.isAlive()) {
                ((LayoutHolder) this.target).treeObserver = view.getViewTreeObserver();
            }

            ((LayoutHolder) this.target).treeObserver.removeGlobalOnLayoutListener(
                    ((LayoutHolder) this.target).layoutListener);
        }

        view.removeOnAttachStateChangeListener(this);
    }

    private final void releaseTargetView(View view) {
        // The listener is registered on the target view, not on the one passed in.
        View targetView = (View) this.target;
        targetView.removeOnAttachStateChangeListener(this);
        // The listener is removed before the release, so later attaches do not release the view
        // again.
        ViewHelper.releaseView(targetView);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                this.releaseTargetView(view);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.type) {
            case 0:
                this.removeObserverLayoutListener(view);
                return;
            case 1:
                return;
            default:
                this.detachLayout(view);
        }
    }
}
