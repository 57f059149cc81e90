/*
 * Applies tint list, tint mode and layout direction through the platform Drawable methods; layout
 * direction goes by way of DrawableApi23.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Tint and layout direction on drawables, through the platform calls.
 */
public final class DrawableCompatImpl {
    private DrawableCompatImpl() {
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }

    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        // Passes back whether the drawable's look changed, which callers can use to decide on a
        // redraw.
        return DrawableApi23.setLayoutDirection(drawable, layoutDirection);
    }
}
