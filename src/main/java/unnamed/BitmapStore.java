package unnamed;

/**
 * A bitmap cache that drawables are drawn into when converted to bitmaps.
 */
public interface BitmapStore extends BitmapCache {
}
