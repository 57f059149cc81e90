package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * A collection that counts how often each element occurs.
 */
public interface Multiset extends Collection {
    int count(Object element);

    /** Removes up to occurrences of element; returns the count before. */
    int remove(Object element, int occurrences);

    /** Sets the count of element to newCount if it is oldCount now. */
    boolean setCount(Object element, int oldCount, int newCount);

    /**
     * Counts each element once, whatever its count.
     */
    int distinctElements();

    Iterator elementIterator();

    Iterator entryIterator();

    Set entrySet();
}
