package unnamed;

public final class LinkedChunkRefHolder3 extends StrongKeyWeakValueEntry {
    public final StrongKeyWeakValueEntry next;

    public LinkedChunkRefHolder3(Object key, int hash, StrongKeyWeakValueEntry next) {
        super(key, hash);
        this.next = next;
    }

    @Override
    public SegmentedMapEntry getNext() {
        return next;
    }
}
