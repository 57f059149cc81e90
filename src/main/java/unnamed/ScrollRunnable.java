package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list to a position later, from a posted task. kind 6: target is a SearchSourceDialog
 * and its grid scrolls; any other kind: target is the RecyclerView itself.
 */
public final class ScrollRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public ScrollRunnable(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        RecyclerView list;
        // A target of the wrong type for kind fails the cast when the task runs, not when it is
        // posted.
        if (kind == 6) {
            list = ((SearchSourceDialog) target).mGridView;
        } else {
            list = (RecyclerView) target;
        }
        // Jumps without animation.
        list.scrollToPosition(position);
    }
}
