/*
 * Holds the views of the history dialog: the FrameLayout root and the TextView that shows its
 * title.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binding of dialog_api_history: the list dialog with its title.
 */
public final class HistoryBinding implements DialogViewBinding {
    public final FrameLayout root;
    public final TextView titleView;

    public HistoryBinding(FrameLayout root, TextView titleView) {
        this.root = root;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        // The FrameLayout itself is the root view the dialog shows.
        return root;
    }
}
