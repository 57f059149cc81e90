package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A set view backed by another collection, which backing returns.
 */
public interface BackedMap {
    Collection backing();

    /**
     * The collection behind the view; a view with none is copied element by element.
     */
    static Collection backingCollection(ModeSet set) {
        if (set instanceof BackedMap) {
            return ((BackedMap) set).backing();
        }
        // The copy is a snapshot; later changes to the set do not show in it.
        List copy = new ArrayList();
        for (Object o : set) {
            copy.add(o);
        }
        return copy;
    }
}
