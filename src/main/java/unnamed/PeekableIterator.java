/*
 * Wraps an iterator so that the next element can be looked at without consuming it. peek pulls one
 * element ahead and caches it, and hasNext and next serve that cached element first. remove is
 * refused while an element is cached, because the underlying iterator has already moved past the
 * element that next last returned.
 */
package unnamed;

import java.util.Iterator;

public final class PeekableIterator implements Iterator
{
    public Object peeked;
    public boolean hasPeeked;
    public final Iterator iterator;
    
    public PeekableIterator(final Iterator iterator) {
        // Fails fast with a NullPointerException on a null iterator.
        iterator.getClass();
        this.iterator = iterator;
    }
    
    @Override
    public final boolean hasNext() {
        return this.hasPeeked || this.iterator.hasNext();
    }
    
    @Override
    public final Object next() {
        if (!this.hasPeeked) {
            return this.iterator.next();
        }
        final Object peeked = this.peeked;
        this.hasPeeked = false;
        this.peeked = null;
        return peeked;
    }
    
    @Override
    public final void remove() {
        Preconditions.checkState("Can't remove after you've peeked at next", !this.hasPeeked);
        this.iterator.remove();
    }
    
    /**
     * Repeated peeks return the same element; on an exhausted iterator it throws just as next
     * would.
     */
    public final Object peek() {
        if (!this.hasPeeked) {
            this.peeked = this.iterator.next();
            this.hasPeeked = true;
        }
        return this.peeked;
    }
}
