package unnamed;


/**
 * A segment whose entries hold strong keys and values.
 */
public final class ChunkRefNew extends ChunkSourceArg {

    public ChunkRefNew(ChunkSourceArg3 map, int initialCapacity) {
        super(map, initialCapacity);
    }
}
