package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding of a dialog layout whose root is a FrameLayout; kind names the layout (0: dialog_api).
 */
public final class LayoutBinding implements DialogViewBinding {
    public final FrameLayout root;
    public final int kind;

    public LayoutBinding(FrameLayout root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        // The root is the FrameLayout itself, handed out as a plain View.
        return root;
    }
}
