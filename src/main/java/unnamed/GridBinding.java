package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of a layout whose root is a LinearLayout; kind names the layout (3: fragment_grid).
 */
public final class GridBinding implements DialogViewBinding {
    /**
     * getRoot returns this layout whatever the kind.
     */
    public final LinearLayout root;
    /**
     * kind only labels the layout; it does not change the root.
     */
    public final int kind;

    public GridBinding(LinearLayout root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
