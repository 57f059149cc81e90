package unnamed;

import com.bumptech.glide.load.Key;

public final class SizedRange extends WeightedLruCache {
    public Listener sizedSource;

    @Override
    public final int sizeOf(Object resource) {
        SizedItem sized = (SizedItem) resource;
        // A null item still counts as one unit of weight.
        if (sized == null) {
            return 1;
        }
        return sized.getSize();
    }

    /**
     * Levels 40 and up empty the cache; 20 to 39, and exactly 15, halve it (total 1000 becomes
     * 500); other levels do nothing.
     */
    public final void trimToThreshold(int level) {
        if (level >= 40) {
            trimToSize(0L);
        } else if (level >= 20 || level == 15) {
            long total;
            synchronized (this) {
                total = this.maxSize;
            }
            trimToSize(total / 2L);
        }
    }

    @Override
    public final void onEvicted(Object key, Object oldValue) {
        Key key2 = (Key) key;
        SizedItem sized = (SizedItem) oldValue;
        Listener listener = this.sizedSource;
        if (listener != null && sized != null) {
            SourceHolder requestForRemoval = (SourceHolder) listener;
            requestForRemoval.target.requestForRemoval(sized, true);
        }
    }

    public SizedRange(long weight) {
        super(weight);
    }
}
