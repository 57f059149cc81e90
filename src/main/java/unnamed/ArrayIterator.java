/*
 * next hands out items from index 0 upward, one per call, and throws once the array is used up;
 * EMPTY wraps a zero-length array, so its hasNext is false from the start.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Walks the elements of an array.
 */
public final class ArrayIterator extends ReadOnlyIterator {
    public static final ArrayIterator EMPTY = new ArrayIterator(new Object[0]);

    private final Object[] items;
    private int index;

    public ArrayIterator(Object[] items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return index < items.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return items[index++];
    }
}
