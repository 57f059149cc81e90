package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding of a dialog layout whose root is a FrameLayout; kind names the layout (1: dialog_alert, 4: dialog_search_subtitle).
 */
public final class AlertBinding implements DialogViewBinding {
    public final FrameLayout root;
    public final int kind;

    public AlertBinding(FrameLayout root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
