/*
 * Presents the stretches between the ranges of a backing map as a navigable map, limited to one
 * restricting range. The backing map is keyed by Cut with Range values. Narrowing calls intersect
 * the restriction and return a new view over the same backing map, so views never copy entries.
 * Iteration seeds a GapRangeIterator with a starting cut and a peeking iterator over backing
 * ranges. Lookup, containment and size are all derived from that iteration.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;

public final class RangeRestrictedNavigableMap extends AbstractNavigableMap {
    public final NavigableMap backingMap;
    public final NavigableMapView mapView;
    /**
     * Every entry this view yields must fall inside this range.
     */
    public final Range range;

    public RangeRestrictedNavigableMap(NavigableMap backingMap, Range range) {
        this.backingMap = backingMap;
        this.mapView = new NavigableMapView(backingMap);
        this.range = range;
    }

    public final NavigableMap restrictTo(Range range) {
        // Disjoint ranges have no overlap to keep, so an empty immutable map is returned rather
        // than a view.
        if (!this.range.isConnected(range)) {
            return ImmutableSortedMap.of();
        }
        // Example: a view over [a, c) asked for [b, d) becomes a view over [b, c).
        range = range.intersection(this.range);
        return new RangeRestrictedNavigableMap(this.backingMap, range);
    }

    @Override
    public final NavigableMap subMap(
            Object fromKey, boolean fromInclusive, Object toKey, boolean toInclusive) {
        // Keys must be Cut instances; any other key type throws ClassCastException here, as it
        // does in headMap and tailMap.
        return this.restrictTo(Range.range((Cut) fromKey, BoundType.forBoolean(fromInclusive), (Cut) toKey, BoundType.forBoolean(toInclusive)));
    }

    @Override
    public final NavigableMap headMap(Object toKey, boolean inclusive) {
        return this.restrictTo(Range.upTo((Cut) toKey, BoundType.forBoolean(inclusive)));
    }

    @Override
    public final NavigableMap tailMap(Object fromKey, boolean inclusive) {
        return this.restrictTo(Range.downTo((Cut) fromKey, BoundType.forBoolean(inclusive)));
    }

    @Override
    public final Comparator comparator() {
        return Ordering.natural();
    }

    @Override
    public final boolean containsKey(Object key) {
        // A key counts as present only when get finds a range starting exactly at it.
        return this.get(key) != null;
    }

    @Override
    public final Iterator entryIterator() {
        // Starts from the backing ranges at or after the restriction's lower endpoint, inclusive
        // only for a closed bound, or from all ranges when there is no lower bound.
        final PeekingIterator backingItr = Iterators.peekingIterator((this.range.hasLowerBound() ? this.mapView.tailMap((Cut) this.range.lowerEndpoint(), this.range.lowerBoundType() == BoundType.CLOSED).values() : this.mapView.values()).iterator());
        Cut cutBegin;
        // No stretch can precede the first backing range when the restriction excludes belowAll or
        // that range already begins at belowAll. Iteration then begins at that range's upper
        // bound, or ends at once when no ranges remain.
        if (!this.range.contains(Cut.belowAll()) || backingItr.hasNext() && ((Range) backingItr.peek()).lowerBound == Cut.belowAll()) {
            if (!backingItr.hasNext()) {
                return ArrayIterator.EMPTY;
            }
            cutBegin = ((Range) backingItr.next()).upperBound;
        } else {
            // Otherwise the first stretch runs from belowAll up to the first backing range.
            cutBegin = Cut.belowAll();
        }
        // The final argument is 0 here and 1 in descendingIterator.
        return new GapRangeIterator(this, cutBegin, backingItr, 0);
    }

    @Override
    public final Iterator descendingIterator() {
        Cut cutEnd;
        Cut upperCut = this.range.hasUpperBound() ? (Cut) this.range.upperEndpoint() : Cut.aboveAll();
        boolean upperInclusive = this.range.hasUpperBound() && this.range.upperBoundType() == BoundType.CLOSED;
        // Takes the backing ranges keyed at or below the restriction's upper end, highest first.
        final PeekingIterator backingItr = Iterators.peekingIterator(this.mapView.headMap(upperCut, upperInclusive).descendingMap().values().iterator());
        // A top range reaching aboveAll leaves nothing above it, so the walk starts at that
        // range's lower bound.
        if (backingItr.hasNext() && ((Range) backingItr.peek()).upperBound == Cut.aboveAll()) {
            cutEnd = ((Range) backingItr.next()).lowerBound;
        } else if (backingItr.hasNext()) {
            // The stretch above the highest range ends at the next backing key past its upper
            // bound; when no such key exists, firstNonNull below falls back to aboveAll.
            cutEnd = (Cut) this.backingMap.higherKey(((Range) backingItr.peek()).upperBound);
        } else if (!this.range.contains(Cut.belowAll()) || this.backingMap.containsKey(Cut.belowAll())) {
            return ArrayIterator.EMPTY;
        } else {
            cutEnd = (Cut) this.backingMap.higherKey(Cut.belowAll());
        }
        return new GapRangeIterator(this, (Cut) MoreObjects.firstNonNull(cutEnd, Cut.aboveAll()), backingItr, 1);
    }

    @Override
    public final int size() {
        // Counts by walking every entry, so its cost grows with the number of backing ranges.
        return Iterators.size((ReadOnlyIterator) this.entryIterator());
    }

    @Override
    public final Range get(Object key) {
        // Non-Cut keys, and any ClassCastException raised while comparing, give null instead of an
        // error.
        if (key instanceof Cut) {
            try {
                Cut cutKey = (Cut) key;
                // The key maps to a range only if the first entry at or above it starts exactly there
                Map.Entry candidate = this.restrictTo(Range.downTo(cutKey, BoundType.forBoolean(true))).firstEntry();
                if (candidate != null && ((Cut) candidate.getKey()).equals(cutKey)) {
                    return (Range) candidate.getValue();
                }
            } catch (ClassCastException e) {
            }
        }
        return null;
    }
}
