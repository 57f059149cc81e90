package unnamed;

import android.view.View;

/**
 * Runs work on a view once it is attached to a window.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    @SuppressWarnings("unchecked")
    public static void runWhenAttached(View view, Runnable work) {
        // Already attached: the work runs now and nothing is registered.
        if (view.isAttachedToWindow()) {
            work.run();
            return;
        }
        synchronized (ViewRegistry.views) {
            // Keyed by view, so a second call before attach replaces the earlier work.
            ViewRegistry.views.put(view, work);
        }
        view.addOnAttachStateChangeListener(new AttachStateListener(view, 1));
    }

    /** Runs and forgets the work waiting for the view, if any. */
    public static void releaseView(View view) {
        Object work;
        synchronized (ViewRegistry.views) {
            // Removing under the lock means each registered work runs at most once.
            work = ViewRegistry.views.remove(view);
        }
        if (work != null) {
            ((Runnable) work).run();
        }
    }
}
