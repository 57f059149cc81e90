/*
 * Names what should happen to a view and applies it: removal from its parent or a visibility
 * value. It also maps a platform visibility value back to a state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * What should become of a view: removed from its parent, or shown, gone or invisible.
 */
public enum ViewState {
    REMOVED,
    VISIBLE,
    GONE,
    INVISIBLE;

    public void applyState(View view) {
        // The case number comes from VisibilityMapHolder's table, indexed by this constant's
        // ordinal. Cases 1, 2 and 4 set visibility, case 3 detaches the view, and ordinals the
        // table doesn't map do nothing.
        switch (VisibilityMapHolder.$SwitchMap$unnamed$ViewState[ordinal()]) {
            case 1:
                view.setVisibility(View.GONE);
                break;
            case 2:
                view.setVisibility(View.INVISIBLE);
                break;
            case 3:
                // Removal only happens when the parent is a ViewGroup; a view without a parent is
                // left alone.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case 4:
                view.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * VISIBLE and INVISIBLE map to their own states and any other value maps to GONE, so this
     * never returns REMOVED.
     */
    public static ViewState from(int visibility) {
        if (visibility == View.VISIBLE) {
            return VISIBLE;
        }
        return visibility == View.INVISIBLE ? INVISIBLE : GONE;
    }
}
