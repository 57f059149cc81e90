package unnamed;

/**
 * Makes, copies and fills the entries and segments of a SegmentedMap, each kind holding keys
 * and values strongly or weakly.
 */
public interface MapEntryHelper {
    void setValue(MapSegment segment, SegmentedMapEntry entry, Object value);

    RefStrength valueStrength();

    RefStrength keyStrength();

    SegmentedMapEntry newEntry(MapSegment segment, Object key, int hash, SegmentedMapEntry next);

    MapSegment newSegment(SegmentedMap map, int initialCapacity);

    /**
     * May return null; removeEntry then leaves that entry out of the rebuilt chain.
     */
    SegmentedMapEntry copyEntry(MapSegment segment, SegmentedMapEntry entry, SegmentedMapEntry next);
}
