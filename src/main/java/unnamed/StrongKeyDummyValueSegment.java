package unnamed;


/**
 * A segment whose entries hold strong keys, no values.
 */
public final class StrongKeyDummyValueSegment extends MapSegment {

    public StrongKeyDummyValueSegment(SegmentedMap map, int initialCapacity) {
        // Only passes its arguments on to MapSegment.
        super(map, initialCapacity);
    }
}
