package unnamed;

public final class LinkedStrongKeyStrongValueEntry extends ChunkRefHolder2 {
    public final ChunkRefHolder2 next;

    public LinkedStrongKeyStrongValueEntry(Object key, int hash, ChunkRefHolder2 next) {
        super(key, hash);
        this.next = next;
    }

    @Override
    public ChunkSourceArg2 getNext() {
        return next;
    }
}
