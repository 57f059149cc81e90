/*
 * Wraps an iterator and buffers at most one element: peek pulls the next element into the buffer,
 * and hasNext and next serve that buffered element before reading further from the wrapped
 * iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator that can show its next element without moving past it.
 */
public final class PeekingIterator implements Iterator {
    private final Iterator iterator;
    private boolean hasPeeked;
    private Object peekedElement;

    public PeekingIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return hasPeeked || iterator.hasNext();
    }

    @Override
    public Object next() {
        if (!hasPeeked) {
            return iterator.next();
        }
        Object result = peekedElement;
        hasPeeked = false;
        // Dropping the reference lets the element be collected once it is handed out.
        peekedElement = null;
        return result;
    }

    @Override
    public void remove() {
        // After a peek the wrapped iterator has already moved past the buffered element, so
        // removing through it would drop the wrong one.
        if (hasPeeked) {
            throw new IllegalStateException("Can't remove after you've peeked at next");
        }
        iterator.remove();
    }

    public Object peek() {
        if (!hasPeeked) {
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            peekedElement = iterator.next();
            hasPeeked = true;
        }
        return peekedElement;
    }
}
