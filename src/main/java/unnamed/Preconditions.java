package unnamed;

import java.util.Iterator;
import java.util.Objects;

/**
 * Argument and state checks, and small iterator helpers.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Returns the reference so the check can be written inline.
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** Note the order: message first, then the condition that must hold. */
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Valid range is 0 <= index < size, so size 0 rejects every index. Example: index 3 with size
     * 3 gives "index (3) must be in [0, 3)".
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    /** Removes every element the iterator yields. */
    public static void clearIterator(Iterator<?> iterator) {
        // The iterator must support remove, or UnsupportedOperationException is thrown. It ends
        // exhausted.
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    /**
     * Advances the iterator only when it has an element.
     */
    public static <T> T nextOrDefault(Iterator<? extends T> iterator, T defaultValue) {
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    /** Returns and removes the next element, or null when there is none. */
    public static <T> T pollNext(Iterator<T> iterator) {
        if (iterator.hasNext()) {
            T next = iterator.next();
            iterator.remove();
            return next;
        }
        return null;
    }

    /**
     * Consumes the iterator up to the match, or to the end. A null element matches only null.
     */
    public static boolean iteratorContains(Iterator<?> iterator, Object element) {
        while (iterator.hasNext()) {
            if (Objects.equals(iterator.next(), element)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the collecting visitor over the tree under root. */
    public static void execute(MatchingElementCollector collector, LinkNode root) {
        LinkNode.traverse(collector, root);
    }

    /**
     * Stores in holder.selected the first element under root (root included) matching the
     * selector in holder.items, or null.
     */
    public static void pick(SelectionHolder holder, LinkNode root) {
        // Collects every match in traversal order and keeps only the first, so the whole tree is
        // always walked.
        ElementCollection found = new ElementCollection();
        // holder.items must be an ElementList, or the cast throws ClassCastException.
        LinkNode.traverse(new MatchingElementCollector((ElementList) holder.items, root, found), root);
        holder.selected = found.isEmpty() ? null : found.get(0);
    }
}
