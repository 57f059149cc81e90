package unnamed;

/**
 * An entry of a segmented hash map: key, stored hash, value and the next entry of its bucket.
 */
public interface SegmentedMapEntry extends MapEntry {
    /**
     * Narrowed so walking a bucket needs no cast.
     */
    @Override
    SegmentedMapEntry getNext();
}
