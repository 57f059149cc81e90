package unnamed;

/**
 * A range with its two bounds.
 */
public class TrackRange {
    public final Object lowerBound;
    public final Object upperBound;

    public TrackRange(Object lowerBound, Object upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
