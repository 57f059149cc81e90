/*
 * Iterator over map entries that yields only each entry's key through the base class's transform
 * hook.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapKeyIterator extends MapIteratorBase {
    public MapKeyIterator(Iterator iterator) {
        super(iterator);
    }

    @Override
    public final Object transform(Object entry) {
        return ((Map.Entry)entry).getKey();
    }
}
