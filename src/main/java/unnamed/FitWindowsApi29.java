package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

/**
 * Fitting system window insets to a view, API 29 on.
 */
public final class FitWindowsApi29 {

    /** Shrinks inoutInsets to what the view does not consume; outLocalInsets gets the rest. */
    public static void computeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {
        // The Rect is turned into WindowInsets because computeSystemWindowInsets takes and returns
        // insets.
        WindowInsets insets = new WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(inoutInsets.left, inoutInsets.top,
                        inoutInsets.right, inoutInsets.bottom))
                .build();
        WindowInsets remaining = view.computeSystemWindowInsets(insets, outLocalInsets);
        // Writes back what is left once the view has consumed its share.
        inoutInsets.set(remaining.getSystemWindowInsetLeft(), remaining.getSystemWindowInsetTop(),
                remaining.getSystemWindowInsetRight(), remaining.getSystemWindowInsetBottom());
    }
}
