package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A DrawableWrapper made from a WrappedDrawableState (see WrappedDrawableState.newDrawable).
 */
public class WrappedDrawable extends DrawableWrapper {

    /**
     * Public routes to the inherited setWrappedDrawable and initStatics.
     */
    public void setDrawable(Drawable drawable) {
        setWrappedDrawable(drawable);
    }

    public static void init() {
        initStatics();
    }
}
