package unnamed;

public final class LinkedChunkHolderRef extends ChunkHolderRef {
    public final ChunkHolderRef next;

    public LinkedChunkHolderRef(Object key, int hash, ChunkHolderRef next) {
        super(key, hash);
        this.next = next;
    }

    @Override
    public ChunkSourceArg2 getNext() {
        return next;
    }
}
