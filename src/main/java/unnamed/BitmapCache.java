package unnamed;

import android.graphics.Bitmap;

/**
 * Hands out bitmaps of a given size and takes them back when they are no longer drawn.
 */
public interface BitmapCache {

    Bitmap get(int width, int height, Bitmap.Config config);

    /**
     * Takes back a bitmap the caller no longer draws; get may hand it out again.
     */
    void put(Bitmap bitmap);
}
