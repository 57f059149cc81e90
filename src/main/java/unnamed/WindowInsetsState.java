/*
 * Wraps a platform WindowInsets so callers read and replace the system-window insets through one
 * type. Replacing returns a new wrapper around the replaced insets and leaves this one unchanged.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Immutable view of a window's insets.
 */
public final class WindowInsetsState {
    public final WindowInsets insets;

    public WindowInsetsState(WindowInsets insets) {
        this.insets = insets;
    }

    public int getSystemWindowInsetLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public WindowInsetsState replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsState(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    /**
     * Hands back the wrapped object itself, not a copy; WindowInsetsHelper compares it with what
     * the view returns to tell whether the view changed the insets.
     */
    public WindowInsets toWindowInsets() {
        return insets;
    }
}
