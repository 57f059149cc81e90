package unnamed;

/**
 * A segmented hash map: its entry helper decides how keys and values are held.
 */
public class ChunkSourceArg3 {
    public final ChunkSource helper;

    public ChunkSourceArg3(ChunkSource helper) {
        this.helper = helper;
    }
}
