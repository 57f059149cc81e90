package unnamed;

/**
 * Makes, copies and fills the entries and segments of a ChunkSourceArg3, each kind holding keys
 * and values strongly or weakly.
 */
public interface ChunkSource {
    void onResultSet(ChunkSourceArg segment, ChunkSourceArg2 entry, Object value);

    RefStrength valueStrength();

    RefStrength keyStrength();

    ChunkSourceArg2 newEntry(ChunkSourceArg segment, Object key, int hash, ChunkSourceArg2 next);

    ChunkSourceArg showSource(ChunkSourceArg3 map, int initialCapacity);

    ChunkSourceArg2 copyEntry(ChunkSourceArg segment, ChunkSourceArg2 entry, ChunkSourceArg2 next);
}
