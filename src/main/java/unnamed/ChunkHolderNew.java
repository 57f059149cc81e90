package unnamed;


/**
 * A segment whose entries hold strong keys, no values.
 */
public final class ChunkHolderNew extends ChunkSourceArg {

    public ChunkHolderNew(ChunkSourceArg3 map, int initialCapacity) {
        super(map, initialCapacity);
    }
}
