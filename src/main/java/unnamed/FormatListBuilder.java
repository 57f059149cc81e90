/*
 * Collects non-null elements for a FormatList in insertion order, one add call at a time, and
 * returns itself so calls can be chained before build.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects elements for a FormatList.
 */
public final class FormatListBuilder<E> {
    private final ArrayList<E> items = new ArrayList<>();

    public FormatListBuilder<E> add(E element) {
        // A null element fails here, at the add that passes it, rather than later when the list is
        // built or read.
        if (element == null) {
            throw new NullPointerException("FormatList does not take null elements");
        }
        items.add(element);
        return this;
    }

    public FormatList<E> build() {
        return FormatList.copyOf(items);
    }
}
