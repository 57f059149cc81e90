package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Watches the touches on a view: soon after a press the parent is kept from intercepting, and a
 * long press hands the gesture over (canDispatch decides) after cancelling the view's own
 * handling. dispatched tells that the gesture was handed over.
 */
public abstract class ForwardingTouchListener implements View.OnTouchListener {
    public final View view;
    public boolean dispatched;
    private PressRunnable disallowIntercept;
    private PressRunnable longPress;

    public ForwardingTouchListener(View view) {
        this.view = view;
    }

    /** Whether the long-pressed gesture may be handed over now. */
    public abstract boolean canDispatch();

    /** Drops the pending press tasks. */
    public void prepareTouch() {
        // Both tasks are null until the first press.
        if (disallowIntercept != null) {
            view.removeCallbacks(disallowIntercept);
        }
        if (longPress != null) {
            view.removeCallbacks(longPress);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on each press so a hand-over in the previous gesture does not carry into
                // this one.
                dispatched = false;
                // Both tasks are made once and reused. The same instances must be posted and
                // removed, or removeCallbacks would not find them.
                if (disallowIntercept == null) {
                    disallowIntercept = new PressRunnable(this, 0);
                }
                if (longPress == null) {
                    longPress = new PressRunnable(this, 1);
                }
                int tap = ViewConfiguration.getTapTimeout();
                view.postDelayed(disallowIntercept, tap);
                // Counted from the press: the long press fires after the tap timeout plus the
                // long-press timeout.
                view.postDelayed(longPress, tap + ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A lift or cancel before the timeouts drops both tasks, so a short tap neither
                // blocks the parent nor hands over.
                prepareTouch();
                break;
            default:
                break;
        }
        // Returns true once the gesture is handed over, so this view consumes the events that
        // follow.
        return dispatched;
    }
}
