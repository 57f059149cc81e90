package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

/**
 * Iterates a generated sequence: the seed first, then each value computed from the one before,
 * until a value is null.
 */
public final class EntryIterator implements Iterator {

    private final MultiHolder sequence;

    private Object nextItem;

    /** -2 not started, -1 next unknown, 0 finished, 1 next ready. */
    private int state = -2;

    public EntryIterator(MultiHolder sequence) {
        this.sequence = sequence;
    }

    private void calcNext() {
        if (state == -2) {
            // The seed comes first; a null seed gives an empty sequence.
            nextItem = sequence.slot;
        } else {
            // Once the function returns null, iteration ends and it is never called again.
            nextItem = ((Function1) sequence.extra).invoke(nextItem);
        }
        state = nextItem == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        // Repeated hasNext calls compute the next value at most once.
        if (state < 0) {
            calcNext();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (state < 0) {
            calcNext();
        }
        if (state == 0) {
            throw new NoSuchElementException();
        }
        Object result = nextItem;
        // Marking the next value unknown defers the function call until hasNext or next asks.
        state = -1;
        return result;
    }
}
