/*
 * Static helpers over iterators: wrapping one so it can peek, and counting what is left.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator helpers.
 */
public final class Iterators {
    private Iterators() {
    }

    public static PeekingIterator peekingIterator(Iterator iterator) {
        // An iterator that already peeks is returned as it is, so wrapping twice never stacks
        // wrappers.
        if (iterator instanceof PeekingIterator) {
            return (PeekingIterator) iterator;
        }
        return new PeekingIterator(iterator);
    }

    /** Counts the remaining elements, using the iterator up. */
    public static int size(Iterator iterator) {
        // Counting in a long lets the result clamp to Integer.MAX_VALUE instead of wrapping
        // negative.
        long count = 0L;
        while (iterator.hasNext()) {
            iterator.next();
            count++;
        }
        return count > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) count;
    }
}
