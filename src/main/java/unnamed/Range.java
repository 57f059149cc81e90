/*
 * Keeps a range as two Cut objects, so closed, open and unbounded ends all become one kind of
 * value. The factory methods turn an endpoint and a BoundType into a cut below or above that
 * value. contains, isConnected and intersection then work only by comparing cuts, and equality and
 * hashing use the two cuts alone.
 */
package unnamed;

import java.io.Serializable;

/**
 * A range of comparable values between two cuts, e.g. [2..5) is from just below 2 to just
 * below 5.
 */
public final class Range implements Serializable {
    public final Cut lowerBound;
    public final Cut upperBound;

    private Range(Cut lowerBound, Cut upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        // Equal cuts are allowed and give an empty range, for example [3..3) is below 3 to below
        // 3. Fields are set before this check so that the error message can print the range.
        if (lowerBound.compareTo(upperBound) > 0 || lowerBound == Cut.aboveAll() || upperBound == Cut.belowAll()) {
            throw new IllegalArgumentException("Invalid range: " + this);
        }
    }

    public static Range create(Cut lowerBound, Cut upperBound) {
        return new Range(lowerBound, upperBound);
    }

    public static Range range(Comparable lower, BoundType lowerType, Comparable upper, BoundType upperType) {
        // For the lower end, OPEN maps to above the value, which leaves it out, and CLOSED maps to
        // below it. The upper end maps the other way. So range(2, CLOSED, 5, OPEN) yields below 2
        // .. below 5, which is [2..5).
        Cut lowerCut = lowerType == BoundType.OPEN ? Cut.aboveValue(lower) : Cut.belowValue(lower);
        Cut upperCut = upperType == BoundType.OPEN ? Cut.belowValue(upper) : Cut.aboveValue(upper);
        return create(lowerCut, upperCut);
    }

    public static Range upTo(Comparable endpoint, BoundType boundType) {
        return create(Cut.belowAll(), boundType == BoundType.OPEN ? Cut.belowValue(endpoint) : Cut.aboveValue(endpoint));
    }

    public static Range downTo(Comparable endpoint, BoundType boundType) {
        return create(boundType == BoundType.OPEN ? Cut.aboveValue(endpoint) : Cut.belowValue(endpoint), Cut.aboveAll());
    }

    public boolean hasLowerBound() {
        return lowerBound != Cut.belowAll();
    }

    public Comparable lowerEndpoint() {
        return lowerBound.endpoint();
    }

    public BoundType lowerBoundType() {
        return lowerBound.typeAsLowerBound();
    }

    public boolean hasUpperBound() {
        return upperBound != Cut.aboveAll();
    }

    public Comparable upperEndpoint() {
        return upperBound.endpoint();
    }

    public BoundType upperBoundType() {
        return upperBound.typeAsUpperBound();
    }

    public boolean contains(Comparable value) {
        // With [2..5), the value 2 sits above the cut below 2 and below the cut below 5, so it is
        // inside. For 5, the upper cut below 5 is less than 5, so 5 is left out.
        return lowerBound.isLessThan(value) && !upperBound.isLessThan(value);
    }

    /** True when some (possibly empty) range is enclosed by both. */
    public boolean isConnected(Range other) {
        // Ranges that only touch still count: [1..3] and (3..5) share the cut above 3, so they are
        // connected and their intersection is empty.
        return lowerBound.compareTo(other.upperBound) <= 0 && other.lowerBound.compareTo(upperBound) <= 0;
    }

    /** The largest range both enclose; the two must be connected. */
    public Range intersection(Range connected) {
        int lowerCmp = lowerBound.compareTo(connected.lowerBound);
        int upperCmp = upperBound.compareTo(connected.upperBound);
        // When one range lies inside the other, that range object itself is returned and no new
        // range is built.
        if (lowerCmp >= 0 && upperCmp <= 0) {
            return this;
        } else if (lowerCmp <= 0 && upperCmp >= 0) {
            return connected;
        }
        // The result takes the later of the two lower cuts and the earlier of the two upper cuts.
        Cut newLower = lowerCmp >= 0 ? lowerBound : connected.lowerBound;
        Cut newUpper = upperCmp <= 0 ? upperBound : connected.upperBound;
        // This happens only for disconnected ranges, where the later lower cut falls past the
        // earlier upper cut.
        if (newLower.compareTo(newUpper) > 0) {
            throw new IllegalArgumentException("intersection is undefined for disconnected ranges " + this + " and " + connected);
        }
        return create(newLower, newUpper);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Range)) {
            return false;
        }
        Range other = (Range) obj;
        return lowerBound.equals(other.lowerBound) && upperBound.equals(other.upperBound);
    }

    @Override
    public int hashCode() {
        return lowerBound.hashCode() * 31 + upperBound.hashCode();
    }

    @Override
    public String toString() {
        return lowerBound + ".." + upperBound;
    }
}
