package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binding of dialog_about.
 */
public final class AboutBinding implements DialogViewBinding {
    public final FrameLayout root;
    public final TextView aboutView;

    public AboutBinding(FrameLayout root, TextView aboutView) {
        this.root = root;
        this.aboutView = aboutView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
