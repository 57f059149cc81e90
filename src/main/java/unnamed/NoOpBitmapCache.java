package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap cache that keeps nothing: each get makes a new bitmap and put frees the returned one.
 */
public final class NoOpBitmapCache implements BitmapCache {
    public final int kind;

    public NoOpBitmapCache(int kind) {
        this.kind = kind;
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // A null config falls back to ARGB_8888, so callers may leave it unset.
        return Bitmap.createBitmap(width, height, config != null ? config : Bitmap.Config.ARGB_8888);
    }

    @Override
    public void put(Bitmap bitmap) {
        // The bitmap is recycled at once; callers must not draw or read it after put.
        bitmap.recycle();
    }
}
