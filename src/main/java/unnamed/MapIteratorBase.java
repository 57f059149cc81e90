package unnamed;

import java.util.Iterator;

/**
 * An iterator that hands out transform of each element of the backing iterator; remove goes to
 * the backing iterator.
 */
public abstract class MapIteratorBase implements Iterator {
    public final Iterator backingIterator;

    public MapIteratorBase(Iterator backingIterator) {
        // Rejected here, so a null shows at construction rather than at the first hasNext.
        if (backingIterator == null) {
            throw new NullPointerException();
        }
        this.backingIterator = backingIterator;
    }

    public abstract Object transform(Object from);

    @Override
    public final boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public final Object next() {
        return transform(backingIterator.next());
    }

    @Override
    public final void remove() {
        // Removes the element from the backing iterator, so it works only where that iterator
        // supports remove.
        backingIterator.remove();
    }
}
