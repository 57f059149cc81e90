package unnamed;

import android.view.View;

/**
 * Button of a two-button dialog: which 0 is the left button (onCancel), any other the right
 * (onHide).
 */
public final class ClickListener implements View.OnClickListener {
    public final DialogCallback callback;
    public final int which;

    public ClickListener(DialogCallback callback, int which) {
        this.callback = callback;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        // Only 0 means the left button; every other value, negatives included, goes to onHide.
        if (which == 0) {
            callback.onCancel();
        } else {
            callback.onHide();
        }
    }
}
