package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Bulk operations on sets.
 */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    /**
     * Removes every element of collection from set. When collection is a larger set, the set is
     * walked once instead of removing element by element.
     */
    public static boolean removeAll(Set set, Collection collection) {
        boolean changed = false;
        // Walking the set pays off only when contains on collection is fast, hence the Set check.
        // A larger list would cost a scan per element.
        if (collection instanceof Set && collection.size() > set.size()) {
            for (Iterator it = set.iterator(); it.hasNext(); ) {
                if (collection.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
        } else {
            for (Object o : collection) {
                // |= keeps changed true once any removal succeeded; duplicates in collection do no
                // harm.
                changed |= set.remove(o);
            }
        }
        return changed;
    }
}
