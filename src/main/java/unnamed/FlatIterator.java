/*
 * Flattens an iterator of iterators into one sequence. outer yields iterators, and inner is the
 * one currently being drained. When inner runs out, hasNext pulls the next iterator from outer,
 * falling back to outers saved on the stack. If that next iterator is itself a FlatIterator, its
 * inner, outer and stack are spliced into this one rather than wrapped, so nesting adds no extra
 * call depth. next returns elements from inner and remembers it, so remove can delegate to the
 * iterator that produced the last element.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatIterator implements Iterator {
    /**
     * The iterator that produced the last element. remove() uses it once and then clears it.
     */
    public Iterator lastReturned;
    /**
     * Outer iterators saved to resume later, front first. Created lazily on the first splice.
     */
    public ArrayDeque stack;
    public Iterator outer;
    public Iterator inner;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        while (true) {
            Iterator iterator = this.inner;
            // Throws NullPointerException if inner was never set, so inner must be assigned before
            // the first hasNext or next.
            iterator.getClass();
            if (!iterator.hasNext()) {
                Iterator iterator2;
                // Find an outer iterator with elements left, falling back to the saved ones
                while (true) {
                    Iterator current = this.outer;
                    if (current != null && current.hasNext()) {
                        iterator2 = this.outer;
                        break;
                    }
                    ArrayDeque arrayDeque = this.stack;
                    if (arrayDeque == null || arrayDeque.isEmpty()) {
                        iterator2 = null;
                        break;
                    }
                    // Pops the next saved outer and tests it again. The loop ends with null only
                    // when outer and the stack are both exhausted.
                    this.outer = (Iterator) this.stack.removeFirst();
                }
                this.outer = iterator2;
                if (iterator2 == null) {
                    return false;
                }
                // Each element of outer must itself be an Iterator; anything else fails the cast.
                Iterator it = (Iterator) iterator2.next();
                this.inner = it;
                // Absorbs a nested FlatIterator. Its inner becomes ours and our outer is pushed.
                // Its stack is drained onto the front in its own order, and its outer replaces
                // ours. The resulting order is: its outer, its saved outers, then our old outer
                // and stack.
                if (it instanceof FlatIterator) {
                    FlatIterator flatIterator = (FlatIterator) it;
                    this.inner = flatIterator.inner;
                    if (this.stack == null) {
                        this.stack = new ArrayDeque();
                    }
                    this.stack.addFirst(this.outer);
                    if (flatIterator.stack != null) {
                        while (!flatIterator.stack.isEmpty()) {
                            this.stack.addFirst((Iterator) flatIterator.stack.removeLast());
                        }
                    }
                    this.outer = flatIterator.outer;
                }
            } else {
                return true;
            }
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        // hasNext() first moves inner to an iterator that still has elements, so inner.next() is
        // never called on an exhausted one.
        if (hasNext()) {
            Iterator iterator = this.inner;
            this.lastReturned = iterator;
            return iterator.next();
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        Iterator iterator = this.lastReturned;
        if (iterator != null) {
            iterator.remove();
            this.lastReturned = null;
            return;
        }
        throw new IllegalStateException("no calls to next() since the last call to remove()");
    }
}
