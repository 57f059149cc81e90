package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads an image from a rewindable stream: once for its bounds, then for the pixels.
 */
public final class StreamImageReader {
    public final int type;
    public BufferPool target;
    public ArrayList entries;
    public StreamRewinder holder;

    public StreamImageReader(int type) {
        this.type = type;
    }

    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        // Rewinds first, so each decode, bounds then pixels, reads from the stream's start.
        return BitmapFactory.decodeStream(holder.rewindAndGet(), null, options);
    }
}
