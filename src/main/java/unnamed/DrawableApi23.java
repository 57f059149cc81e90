/*
 * Forwards to Drawable's layout direction methods, which the platform has from API 23, keeping
 * those calls together.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Drawable layout direction calls available from API 23.
 */
public final class DrawableApi23 {
    private DrawableApi23() {
    }

    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        // True when the new direction changed how the drawable looks.
        return drawable.setLayoutDirection(layoutDirection);
    }

    public static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }
}
