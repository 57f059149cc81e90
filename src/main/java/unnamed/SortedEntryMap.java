/*
 * Extends BaseMap with a chaining put and a void add, and can turn its backing map's entries into
 * a MapFactory.
 */
package unnamed;

public final class SortedEntryMap extends BaseMap {

    public final MapFactory toFactory() {
        return MapFactory.fromMapEntries(this.map.entrySet(), null);
    }

    public final void add(final Object obj, final Object value) {
        super.put(obj, value);
    }

    @Override
    public final BaseMap put(final Object key, final Object value) {
        // Returning this lets puts be chained, for example m.put(a, 1).put(b, 2).
        super.put(key, value);
        return this;
    }
}
