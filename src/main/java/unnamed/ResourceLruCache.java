/*
 * LRU cache of Glide resources, weighted by each item's getSize, that trims itself on memory
 * pressure and hands evicted items to removalListener's target.
 */
package unnamed;

import android.content.ComponentCallbacks2;

import com.bumptech.glide.load.Key;

public final class ResourceLruCache extends WeightedLruCache {
    public Listener removalListener;

    @Override
    public final int sizeOf(Object resource) {
        SizedItem sized = (SizedItem) resource;
        if (sized == null) {
            // A null value weighs 1 rather than 0.
            return 1;
        }
        return sized.getSize();
    }

    public final void trimToThreshold(int level) {
        // BACKGROUND or higher empties the cache. UI_HIDDEN up to BACKGROUND, or RUNNING_CRITICAL,
        // halves it, so a max of 100 trims to 50. Lower levels do nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            trimToSize(0L);
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            long total;
            synchronized (this) {
                // maxSize is read under the cache's own lock.
                total = this.maxSize;
            }
            trimToSize(total / 2L);
        }
    }

    @Override
    public final void onEvicted(Object key, Object oldValue) {
        Key key2 = (Key) key;
        SizedItem sized = (SizedItem) oldValue;
        Listener listener = this.removalListener;
        if (listener != null && sized != null) {
            ResourceRemovedListener removedListener = (ResourceRemovedListener) listener;
            removedListener.target.requestForRemoval(sized, true);
        }
    }

    public ResourceLruCache(long weight) {
        super(weight);
    }
}
