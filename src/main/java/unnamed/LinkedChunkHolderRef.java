package unnamed;

public final class LinkedChunkHolderRef extends StrongKeyDummyValueEntry {
    public final StrongKeyDummyValueEntry next;

    public LinkedChunkHolderRef(Object key, int hash, StrongKeyDummyValueEntry next) {
        super(key, hash);
        this.next = next;
    }

    @Override
    public SegmentedMapEntry getNext() {
        return next;
    }
}
