package unnamed;

import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A dialog's root view with the adapter of its list; the root view is also what getRoot of a
 * binding gives.
 */
public class DialogHolder implements DialogViewBinding {
    public final FrameLayout dialog;
    /**
     * Kept as given; nothing shown here reads it.
     */
    public final int kind;
    /**
     * Null until set after construction.
     */
    public BaseQuickAdapter adapter;

    public DialogHolder(FrameLayout dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public FrameLayout getRoot() {
        return dialog;
    }
}
