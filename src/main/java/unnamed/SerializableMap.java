/*
 * Base for read-only maps: subclasses give the entries as a MapEntrySet, keys are viewed through a
 * MapKeySetView of this map, and put, remove and clear always throw.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Set;

/**
 * A read-only map whose entry set can also be read as a list.
 */
public abstract class SerializableMap extends AbstractMap implements Serializable {

    @Override
    public abstract MapEntrySet entrySet();

    @Override
    public Set keySet() {
        return new MapKeySetView(this);
    }

    /**
     * Final, so no subclass can reopen writes; AbstractMap's putAll goes through put, so it fails
     * too for a non-empty argument.
     */
    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
