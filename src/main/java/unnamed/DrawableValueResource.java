/*
 * Holds a loaded drawable for a resource cache: get gives a drawable per call and getSize
 * estimates its memory in bytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A loaded drawable. get hands out a new drawable from its constant state when it has one.
 */
public final class DrawableValueResource implements DecodedResource {
    public final Drawable drawable;

    public DrawableValueResource(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Object get() {
        Drawable.ConstantState state = drawable.getConstantState();
        // Without a constant state no copy can be made, so every caller shares this one instance.
        return state == null ? drawable : state.newDrawable();
    }

    @Override
    public int getSize() {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return bitmap == null ? 1 : bitmap.getAllocationByteCount();
        }
        // Intrinsic width times height times 4 bytes, e.g. 100x50 gives 20000; a zero or negative
        // product, as from an unsized drawable, gives 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
