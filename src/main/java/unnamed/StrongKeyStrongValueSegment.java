package unnamed;


/**
 * A segment whose entries hold strong keys and values.
 */
public final class StrongKeyStrongValueSegment extends MapSegment {

    public StrongKeyStrongValueSegment(SegmentedMap map, int initialCapacity) {
        // Only passes its arguments on to MapSegment.
        super(map, initialCapacity);
    }
}
