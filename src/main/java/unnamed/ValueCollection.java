package unnamed;

/**
 * The values of an ArrayMap.
 */
public final class ValueCollection extends MapCollectionView {
    public ValueCollection(ArrayMap map) {
        // The 1 makes this view cover the map's values.
        super(map, 1);
    }
}
