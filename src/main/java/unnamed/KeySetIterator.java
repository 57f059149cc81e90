/*
 * Yields the keys of a MapKeySetView's map by walking its entry set, so keys come in the map's
 * entry order.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks the keys of a MapKeySetView's map.
 */
public final class KeySetIterator extends UnmodifiableIterator {
    private final Iterator entries;

    public KeySetIterator(MapKeySetView view) {
        // The map's entry iterator is taken once, when this iterator is made.
        this.entries = view.map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return ((Map.Entry) entries.next()).getKey();
    }
}
