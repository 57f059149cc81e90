package unnamed;

/**
 * A segmented hash map: its entry helper decides how keys and values are held.
 */
public class SegmentedMap {
    /**
     * Fixed at construction, so every entry is held the same way.
     */
    public final MapEntryHelper helper;

    public SegmentedMap(MapEntryHelper helper) {
        this.helper = helper;
    }
}
