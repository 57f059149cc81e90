package unnamed;

import java.util.AbstractMap;
import java.util.NoSuchElementException;

/**
 * Walks the gaps between the stored ranges of a RangeRestrictedNavigableMap, as entries from a
 * gap's lower bound to the gap. Mode 0 goes upwards from first, the lower bound of the first gap;
 * mode 1 goes downwards from first, the upper bound of the last gap. The stored ranges come from
 * positive in the same direction.
 */
public final class GapRangeIterator extends ReadOnlyIterator {
    private final RangeRestrictedNavigableMap owner;
    private final PeekingIterator positive;
    private final int mode;
    private Cut nextBound;
    private Object nextEntry;
    private boolean ready;
    private boolean done;

    public GapRangeIterator(RangeRestrictedNavigableMap owner, Cut first, PeekingIterator positive, int mode) {
        this.owner = owner;
        this.nextBound = first;
        this.positive = positive;
        this.mode = mode;
    }

    /**
     * Returns null to end the walk. hasNext then sets done and never calls this again.
     */
    private Object computeNext() {
        Range window = owner.range;
        if (mode == 0) {
            // The walk stops once a gap would start above the window, or once aboveAll shows that
            // the last gap already ran to the top.
            if (window.upperBound.isLessThan(nextBound) || nextBound == Cut.aboveAll()) {
                return null;
            }
            Range gap;
            if (positive.hasNext()) {
                Range stored = (Range) positive.next();
                // With stored [1..3] and [5..7] and first below all, the gaps come out as (below
                // all..1), (3..5) and (7..above all).
                gap = Range.create(nextBound, stored.lowerBound);
                nextBound = stored.upperBound;
            } else {
                // When no stored range is left, the last gap runs to the top.
                gap = Range.create(nextBound, Cut.aboveAll());
                nextBound = Cut.aboveAll();
            }
            return new AbstractMap.SimpleImmutableEntry<>(gap.lowerBound, gap);
        }
        // Downwards, belowAll means the lowest gap was already returned.
        if (nextBound == Cut.belowAll()) {
            return null;
        }
        if (positive.hasNext()) {
            Range stored = (Range) positive.next();
            // Going down, the gap lies between this stored range's top and the previous bound.
            Range gap = Range.create(stored.upperBound, nextBound);
            nextBound = stored.lowerBound;
            // A gap starting at or below the window's lower bound ends the walk, even if stored
            // ranges remain.
            if (window.lowerBound.isLessThan(gap.lowerBound)) {
                return new AbstractMap.SimpleImmutableEntry<>(gap.lowerBound, gap);
            }
        } else if (window.lowerBound.isLessThan(Cut.belowAll())) {
            Range gap = Range.create(Cut.belowAll(), nextBound);
            nextBound = Cut.belowAll();
            return new AbstractMap.SimpleImmutableEntry<>(Cut.belowAll(), gap);
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        // Computed once per element; done keeps a finished walk from computing again.
        if (!ready && !done) {
            nextEntry = computeNext();
            if (nextEntry == null) {
                done = true;
            } else {
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        Object result = nextEntry;
        // Cleared so the iterator keeps no reference to an entry it has returned.
        nextEntry = null;
        return result;
    }
}
