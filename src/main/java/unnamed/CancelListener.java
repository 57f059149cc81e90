package unnamed;

import android.content.DialogInterface;

/**
 * Reports the cancelling of a two-button dialog to its callback.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final DialogCallback callback;
    public final int kind;

    public CancelListener(DialogCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling, by the back key or a touch outside, reaches the callback as cancel().
        callback.cancel();
    }
}
