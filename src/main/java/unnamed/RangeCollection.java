/*
 * Keeps only the two ends and a Domain, and works out size, membership and iteration on demand
 * through distance and offset, so a span of millions of values stores just three fields. first
 * must not come after last.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The consecutive values from first to last of a discrete domain (for example the integers
 * 3..7), computed from the domain rather than stored.
 */
public class RangeCollection extends CollectionDelegate {
    /** Steps through the values of a discrete type. */
    public interface Domain {
        Comparable offset(Comparable origin, long distance);

        long distance(Comparable start, Comparable end);
    }

    public final Domain domain;
    private final Comparable first;
    private final Comparable last;

    public RangeCollection(Domain domain, Comparable first, Comparable last) {
        this.domain = domain;
        this.first = first;
        this.last = last;
    }

    public Comparable first() {
        return first;
    }

    public Comparable last() {
        return last;
    }

    @Override
    public int size() {
        long distance = domain.distance(first, last);
        // For 3..7 the distance is 4, so the size is 5. Distances of Integer.MAX_VALUE or more are
        // capped there, because size returns an int.
        return distance >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) distance + 1;
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Comparable)) {
            return false;
        }
        // compareTo may throw ClassCastException when the value has a different type from the
        // ends, such as a String against Integer ends; that case counts as not contained.
        try {
            Comparable c = (Comparable) o;
            return first.compareTo(c) <= 0 && c.compareTo(last) <= 0;
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // index counts the values already returned, so 3..7 yields offset(3, 0) through
            // offset(3, 4), that is 3 to 7.
            long index;

            @Override
            public boolean hasNext() {
                // Each hasNext call recomputes size, and with it domain.distance.
                return index < size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return domain.offset(first, index++);
            }
        };
    }
}
