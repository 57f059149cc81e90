package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Wraps a decoded bitmap; each get makes a new BitmapDrawable of it for the given resources.
 */
public final class LazyDrawableResource implements DecodedResource {
    public final Resources resources;
    public final DecodedResource bitmapResource;

    public LazyDrawableResource(Resources resources, DecodedResource bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Override
    public Object get() {
        // Each call wraps the same bitmap in a new drawable, so every drawable handed out shares
        // it.
        return new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
    }

    @Override
    public int getSize() {
        // The size is the bitmap's; the wrapper adds nothing to it.
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        // Recycling goes to the one bitmap resource that all handed-out drawables share.
        bitmapResource.recycle();
    }
}
