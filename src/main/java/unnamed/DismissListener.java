package unnamed;

import android.content.DialogInterface;

/**
 * Runs a follow-up when a dialog closes; kind 0 has none, kind 1 runs the given action.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public ActionTarget action;

    /**
     * With this constructor action is null, so onDismiss does nothing whatever kind is.
     */
    public DismissListener(int kind) {
        this.kind = kind;
    }

    public DismissListener(ActionTarget action) {
        this.kind = 1;
        this.action = action;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both are needed: kind 1 and a non-null action.
        if (kind == 1 && action != null) {
            action.execute();
        }
    }
}
