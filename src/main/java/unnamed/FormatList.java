/*
 * An immutable list backed by an array that never holds null. get and size come from the subclass,
 * and every mutator is inherited from AbstractList, which throws UnsupportedOperationException. of
 * clones its varargs array, and copyOf copies any collection that is not already a FormatList
 * through toArray.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;

/**
 * An unmodifiable list. Subclasses give get and size; the factories copy their input.
 */
public abstract class FormatList<E> extends AbstractList<E> {

    public static <E> FormatList<E> of() {
        return new ArrayFormatList<>(new Object[0]);
    }

    @SafeVarargs
    public static <E> FormatList<E> of(E... elements) {
        // The clone keeps later changes to the caller's array out of the list.
        return new ArrayFormatList<>(elements.clone());
    }

    public static <E> FormatList<E> copyOf(Collection<? extends E> elements) {
        if (elements instanceof FormatList) {
            // A FormatList cannot change, so it is returned as is without a copy.
            return (FormatList<E>) elements;
        }
        return new ArrayFormatList<>(elements.toArray());
    }

    public static <E> FormatListBuilder<E> builder() {
        return new FormatListBuilder<>();
    }

    /** The list backed by a private array. */
    static final class ArrayFormatList<E> extends FormatList<E> {
        private final Object[] items;

        ArrayFormatList(Object[] items) {
            // A single null element fails the whole construction, so no FormatList holds null.
            for (Object item : items) {
                if (item == null) {
                    throw new NullPointerException("FormatList does not take null elements");
                }
            }
            this.items = items;
        }

        @Override
        public E get(int index) {
            return (E) items[index];
        }

        @Override
        public int size() {
            return items.length;
        }
    }
}
