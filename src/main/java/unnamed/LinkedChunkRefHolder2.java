package unnamed;

public final class LinkedChunkRefHolder2 extends StrongKeyStrongValueEntry {
    public final StrongKeyStrongValueEntry next;

    public LinkedChunkRefHolder2(Object key, int hash, StrongKeyStrongValueEntry next) {
        super(key, hash);
        this.next = next;
    }

    @Override
    public SegmentedMapEntry getNext() {
        return next;
    }
}
