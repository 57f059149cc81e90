package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Draws a drawable into a bitmap from the store (see AppUtils.drawableToBitmap).
 */
public final class DrawableBitmapConverter {

    /**
     * The store supplies the bitmap the drawable is drawn into.
     */
    public static DecodedResource convert(BitmapStore store, Drawable drawable, int width, int height) {
        return AppUtils.drawableToBitmap(store, drawable, width, height);
    }
}
