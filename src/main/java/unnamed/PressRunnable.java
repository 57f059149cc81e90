/*
 * Acts on the owner's view for one touch gesture. Tag 0 only asks the parent to stop intercepting
 * touches. Any other tag takes the gesture over: it prepares the owner, claims the touches from
 * the parent, cancels the view's own handling with a synthetic ACTION_CANCEL and sets
 * owner.dispatched. All of this happens only when the view is enabled, is not long-clickable and
 * owner.canDispatch() allows it.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Runs one of two touch actions for its ForwardingTouchListener, chosen by tag.
 */
public final class PressRunnable implements Runnable {
    public final int tag;
    public final ForwardingTouchListener owner;

    public PressRunnable(ForwardingTouchListener owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (tag) {
        case 0: {
                ViewParent parent = owner.view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
        default: {
                owner.prepareTouch();
                View view = owner.view;

                // If any check fails, the view is left alone and dispatched keeps its value.
                if (!view.isEnabled() || view.isLongClickable() || !owner.canDispatch()) {
                    break;
                }

                ViewParent parent = view.getParent();
                parent.requestDisallowInterceptTouchEvent(true);

                // Cancels the view's own touch handling.
                long uptimeMillis = SystemClock.uptimeMillis();
                // Zero coordinates are enough, since a cancel only ends the gesture, and the event
                // is recycled right after use.
                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                view.onTouchEvent(obtain);
                obtain.recycle();
                owner.dispatched = true;
            }
        }
    }
}
