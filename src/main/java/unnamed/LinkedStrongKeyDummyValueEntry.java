package unnamed;

public final class LinkedStrongKeyDummyValueEntry extends ChunkHolderRef {
    public final ChunkHolderRef next;

    public LinkedStrongKeyDummyValueEntry(Object key, int hash, ChunkHolderRef next) {
        super(key, hash);
        this.next = next;
    }

    @Override
    public ChunkSourceArg2 getNext() {
        return next;
    }
}
