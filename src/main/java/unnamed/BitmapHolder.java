/*
 * Ties a decoded bitmap to the BitmapCache it came from, so recycle hands the bitmap back for
 * reuse instead of dropping it. The constructor rejects nulls, while obtain turns a null bitmap
 * into a null holder.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap together with the cache it goes back to when released.
 */
public final class BitmapHolder implements DecodedResource {
    public final Bitmap bitmap;
    public final BitmapCache bitmapCache;

    public BitmapHolder(Bitmap bitmap, BitmapCache bitmapCache) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        if (bitmapCache == null) {
            throw new NullPointerException("BitmapCache must not be null");
        }
        this.bitmap = bitmap;
        this.bitmapCache = bitmapCache;
    }

    /** Null when there is no bitmap. */
    public static BitmapHolder obtain(BitmapCache bitmapCache, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapHolder(bitmap, bitmapCache);
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        // Counts the allocated bytes, which can be more than width × height × bytes per pixel when
        // a larger bitmap is reused.
        return bitmap.getAllocationByteCount();
    }

    @Override
    public void recycle() {
        bitmapCache.put(bitmap);
    }
}
