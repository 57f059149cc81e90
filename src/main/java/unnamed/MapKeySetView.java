/*
 * Read-only set view of a map's keys: size comes from the map, iteration from KeySetIterator, the
 * list form wraps the map's entry list, and serialization writes the map instead of the view.
 */
package unnamed;

import javax.annotation.CheckForNull;

public final class MapKeySetView extends ImmutableSetBase {
    final SerializableMap map;

    public MapKeySetView(SerializableMap map) {
        this.map = map;
    }

    @Override
    public FormatList asList() {
        FormatList entries = this.map.entrySet().asList();
        return new AsListView(this, entries);
    }

    @Override
    public boolean contains(@CheckForNull Object obj) {
        // Null is rejected up front; otherwise membership is decided by a linear scan of the
        // iterator.
        return obj != null && Preconditions.iteratorContains(iterator(), obj);
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public UnmodifiableIterator iterator() {
        return new KeySetIterator(this);
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public Object writeReplace() {
        return new SerializedValues(this.map);
    }
}
