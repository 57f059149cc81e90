package unnamed;

import java.util.ArrayList;

/**
 * A read-only list view of a sorted collection; size and contains go to that collection.
 */
public abstract class AbstractSortedList extends FormatList<Comparable> {

    public abstract CollectionDelegate delegateCollection();

    @Override
    public int size() {
        return delegateCollection().size();
    }

    @Override
    public boolean contains(Object o) {
        return delegateCollection().contains(o);
    }

    /** A plain serializable copy stands in for the list when it is written out. */
    public Object writeReplace() {
        return new ArrayList<>(this);
    }
}
