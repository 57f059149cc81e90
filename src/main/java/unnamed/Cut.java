/*
 * Orders range bounds against each other and against values. Two shared singletons stand for the
 * unbounded ends, while BelowValue and AboveValue sit just under or just over an endpoint.
 * compareTo puts all of them on one line, isLessThan tells a range whether a value lies above a
 * bound, and typeAsLowerBound or typeAsUpperBound tell it whether that bound is closed or open.
 */
package unnamed;

import java.io.Serializable;

/**
 * A point between values, used as a range bound: below all values, above all values, just below
 * a value or just above it.
 */
public abstract class Cut implements Comparable<Cut>, Serializable {
    /**
     * Null for the two unbounded cuts, whose endpoint() is overridden to throw instead of
     * returning it.
     */
    final Comparable endpoint;

    Cut(Comparable endpoint) {
        this.endpoint = endpoint;
    }

    /** True when this cut lies below value. */
    public abstract boolean isLessThan(Comparable value);

    public abstract BoundType typeAsLowerBound();

    public abstract BoundType typeAsUpperBound();

    public Comparable endpoint() {
        return endpoint;
    }

    public static Cut belowAll() {
        return BelowAll.INSTANCE;
    }

    public static Cut aboveAll() {
        return AboveAll.INSTANCE;
    }

    public static Cut belowValue(Comparable endpoint) {
        return new BelowValue(endpoint);
    }

    public static Cut aboveValue(Comparable endpoint) {
        return new AboveValue(endpoint);
    }

    /**
     * Unbounded cuts are checked by identity first, so their null endpoint is never compared. With
     * equal endpoints, BelowValue sorts before AboveValue because false sorts before true, so
     * belowValue(5) < aboveValue(5). The singletons override this method for the case where this
     * cut is unbounded.
     */
    @Override
    public int compareTo(Cut that) {
        if (that == BelowAll.INSTANCE) {
            return 1;
        }
        if (that == AboveAll.INSTANCE) {
            return -1;
        }
        int result = endpoint.compareTo(that.endpoint);
        if (result != 0) {
            return result;
        }
        return Boolean.compare(this instanceof AboveValue, that instanceof AboveValue);
    }

    /**
     * Equal means comparing to zero. Endpoints of types that cannot be compared raise
     * ClassCastException, which is taken as not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Cut)) {
            return false;
        }
        try {
            return compareTo((Cut) obj) == 0;
        } catch (ClassCastException e) {
            return false;
        }
    }

    /**
     * Matches equals: XOR-ing in the AboveValue flag gives belowValue(5) and aboveValue(5) hash
     * codes that differ in the lowest bit.
     */
    @Override
    public int hashCode() {
        return endpoint.hashCode() ^ (this instanceof AboveValue ? 1 : 0);
    }

    private static final class BelowAll extends Cut {
        static final BelowAll INSTANCE = new BelowAll();

        BelowAll() {
            super(null);
        }

        @Override
        public boolean isLessThan(Comparable value) {
            return true;
        }

        @Override
        public Comparable endpoint() {
            throw new IllegalStateException("range unbounded on this side");
        }

        @Override
        public BoundType typeAsLowerBound() {
            throw new IllegalStateException();
        }

        @Override
        public BoundType typeAsUpperBound() {
            throw new AssertionError("this statement should be unreachable");
        }

        @Override
        public int compareTo(Cut o) {
            // Below every other cut and equal only to itself.
            return o == this ? 0 : -1;
        }

        @Override
        public int hashCode() {
            // The endpoint is null, so the identity hash is used, in line with the identity-based
            // compareTo.
            return System.identityHashCode(this);
        }

        @Override
        public String toString() {
            return "-\u221e";
        }
    }

    private static final class AboveAll extends Cut {
        static final AboveAll INSTANCE = new AboveAll();

        AboveAll() {
            super(null);
        }

        @Override
        public boolean isLessThan(Comparable value) {
            return false;
        }

        @Override
        public Comparable endpoint() {
            throw new IllegalStateException("range unbounded on this side");
        }

        @Override
        public BoundType typeAsLowerBound() {
            throw new AssertionError("this statement should be unreachable");
        }

        @Override
        public BoundType typeAsUpperBound() {
            throw new IllegalStateException();
        }

        @Override
        public int compareTo(Cut o) {
            // Above every other cut and equal only to itself.
            return o == this ? 0 : 1;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }

        @Override
        public String toString() {
            return "+\u221e";
        }
    }

    private static final class BelowValue extends Cut {
        BelowValue(Comparable endpoint) {
            super(endpoint);
        }

        /**
         * True when value is at or above the endpoint. belowValue(5).isLessThan(5) is true, so as
         * a lower bound 5 is included (CLOSED) and as an upper bound it is excluded (OPEN).
         */
        @Override
        public boolean isLessThan(Comparable value) {
            return endpoint.compareTo(value) <= 0;
        }

        @Override
        public BoundType typeAsLowerBound() {
            return BoundType.CLOSED;
        }

        @Override
        public BoundType typeAsUpperBound() {
            return BoundType.OPEN;
        }

        @Override
        public String toString() {
            return "\\" + endpoint + "/";
        }
    }

    private static final class AboveValue extends Cut {
        AboveValue(Comparable endpoint) {
            super(endpoint);
        }

        @Override
        public boolean isLessThan(Comparable value) {
            // Strictly below: aboveValue(5).isLessThan(5) is false, so 5 is excluded as a lower
            // bound (OPEN) and included as an upper bound (CLOSED).
            return endpoint.compareTo(value) < 0;
        }

        @Override
        public BoundType typeAsLowerBound() {
            return BoundType.OPEN;
        }

        @Override
        public BoundType typeAsUpperBound() {
            return BoundType.CLOSED;
        }

        @Override
        public String toString() {
            return "/" + endpoint + "\\";
        }
    }
}
