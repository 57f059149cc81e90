package unnamed;

import java.util.Set;

/*
 * A set view whose equals and hashCode follow the contract of Set.
 */
public final class CacheSet extends MapCollectionView implements Set {
    /**
     * The index i is passed to MapCollectionView unchanged.
     */
    public CacheSet(IndexedMap families, int i) {
        super(families, i);
    }

    /**
     * equals and hashCode must stay consistent with each other. Both delegate to CacheHelper.
     */
    @Override
    public final boolean equals(Object obj) {
        return CacheHelper.equalsSet(this, obj);
    }

    @Override
    public final int hashCode() {
        return CacheHelper.hashSet(this);
    }
}
