package unnamed;

import java.util.Set;

/*
 * A set view whose equals and hashCode follow the contract of Set.
 */
public final class MapCollectionSet extends MapCollectionView implements Set {
    /**
     * The offset is passed to MapCollectionView unchanged.
     */
    public MapCollectionSet(IndexedMap map, int offset) {
        super(map, offset);
    }

    /**
     * equals and hashCode must stay consistent with each other. Both delegate to CacheHelper.
     */
    @Override
    public final boolean equals(Object obj) {
        // Final, so no subclass can make equals and hashCode disagree.
        return CacheHelper.equalsSet(this, obj);
    }

    @Override
    public final int hashCode() {
        return CacheHelper.hashSet(this);
    }
}
