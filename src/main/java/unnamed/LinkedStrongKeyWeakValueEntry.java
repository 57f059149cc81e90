package unnamed;

public final class LinkedStrongKeyWeakValueEntry extends ChunkRefHolder3 {
    public final ChunkRefHolder3 next;

    public LinkedStrongKeyWeakValueEntry(Object key, int hash, ChunkRefHolder3 next) {
        super(key, hash);
        this.next = next;
    }

    @Override
    public ChunkSourceArg2 getNext() {
        return next;
    }
}
