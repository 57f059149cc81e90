package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Window-insets calls on views.
 */
public final class WindowInsetsHelper {

    /** The insets of the view's window, or null when the view is not attached. */
    public static WindowInsetsState getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new WindowInsetsState(insets);
    }

    /** Lets the view itself apply the insets and returns what it leaves. */
    public static WindowInsetsState checkInsets(View view, WindowInsetsState insets) {
        WindowInsets raw = insets.toWindowInsets();
        WindowInsets result = view.onApplyWindowInsets(raw);
        // A null result, or one equal to what went in, gives back the caller's own object, so
        // callers can tell by identity that the view changed nothing.
        if (result != null && !result.equals(raw)) {
            return new WindowInsetsState(result);
        }
        return insets;
    }
}
