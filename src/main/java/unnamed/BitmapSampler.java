/*
 * Decodes twice through the reader. A bounds-only pass finds the source size, then a real decode
 * uses the largest power-of-two sample that keeps both sides at least the requested size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.List;

/**
 * Decodes images scaled down by a power of two to about the requested size.
 */
public final class BitmapSampler {
    public final List entries;
    public final BufferPool reader;
    public final BitmapCache bitmapCache;

    public BitmapSampler(List entries, BitmapCache bitmapCache, BufferPool reader) {
        this.entries = entries;
        this.bitmapCache = bitmapCache;
        this.reader = reader;
    }

    public DecodedResource decode(StreamImageReader imageReader, int width, int height, DecodeOptions options,
                                  DecodeCallbacks callbacks) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        imageReader.decodeBitmap(bounds);
        int sample = 1;
        // A zero or negative requested size, or unknown bounds, keeps sample 1 (full size).
        // Example: 4000×3000 requested at 1000×700 doubles to 4 (1000×750) and stops there,
        // because 4000/8 is below 1000.
        if (width > 0 && height > 0 && bounds.outWidth > 0 && bounds.outHeight > 0) {
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = imageReader.decodeBitmap(decode);
        // Runs even when decoding gave no bitmap, and in that case null is returned.
        callbacks.onDecodeComplete();
        return BitmapHolder.obtain(bitmapCache, bitmap);
    }
}
