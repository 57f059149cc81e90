/*
 * Iterates by pulling one element at a time from computeNext and caching it until next hands it
 * out, with state recording whether a value is pending, the end was reached or a computation
 * failed.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LazyIterator implements Iterator {
    public Object nextValue;
    /**
     * Starts NOT_READY so the first hasNext asks computeNext for a value.
     */
    public IteratorState state = IteratorState.NOT_READY;

    /**
     * Ends iteration by setting state to DONE, in which case the returned value is ignored.
     */
    public abstract Object computeNext();

    @Override // java.util.Iterator
    public final boolean hasNext() {
        IteratorState iteratorState = this.state;
        IteratorState iteratorState2 = IteratorState.FAILED;
        if (iteratorState != iteratorState2) {
            switch (iteratorState) {
                case DONE:
                    return false;
                case READY:
                    return true;
                default:
                    // Set to FAILED before computing, so if computeNext throws, every later
                    // hasNext throws IllegalStateException.
                    this.state = iteratorState2;
                    this.nextValue = computeNext();
                    if (this.state == IteratorState.DONE) {
                        return false;
                    }
                    this.state = IteratorState.READY;
                    return true;
            }
        } else {
            throw new IllegalStateException();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            // Resetting makes the next hasNext compute a fresh element, and nulling nextValue
            // drops the held reference.
            this.state = IteratorState.NOT_READY;
            Object obj = this.nextValue;
            this.nextValue = null;
            return obj;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
