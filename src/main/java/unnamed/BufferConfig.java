/*
 * An immutable pair of cache settings; DEFAULT uses 16 bits per pixel and a max cache percent of
 * 0.3.
 */
package unnamed;

/**
 * Drawing cache policy for danmaku bitmaps.
 */
public final class BufferConfig {
    public static final BufferConfig DEFAULT = new BufferConfig(16, 0.3f);

    public final int bitsPerPixel;
    public final float maxCachePercent;

    public BufferConfig(int bitsPerPixel, float maxCachePercent) {
        this.bitsPerPixel = bitsPerPixel;
        this.maxCachePercent = maxCachePercent;
    }
}
