/*
 * Holds one floating window's content view and drag state, with a window manager and layout params
 * made on demand. Each getter creates its object on the first call and returns the same one
 * afterwards. setLayoutParams replaces the cached params, including with null, which makes the
 * next get create fresh defaults.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * A floating window: its content view, window manager and layout params, and the drag state
 * that moves it.
 */
public final class FloatHolder {
    public final Context context;
    public final DragState dragState;
    public View view;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    public FloatHolder(Context context, DragState dragState) {
        this.context = context;
        this.dragState = dragState;
    }

    public WindowManager getWindowManager() {
        if (windowManager == null) {
            // Fetched from the stored context on first use and cached for every later call.
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        if (layoutParams == null) {
            // The defaults are wrap-content in both directions. The other fields keep
            // WindowManager.LayoutParams defaults until a caller changes them or replaces the
            // object.
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return layoutParams;
    }

    public void setLayoutParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }
}
