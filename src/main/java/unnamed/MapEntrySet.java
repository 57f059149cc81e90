/*
 * Presents a SerializableMap's entries as a read-only set backed by the FormatList: iteration
 * order and size come from the list, while contains asks the map for the key's current value.
 */
package unnamed;

import java.util.Map;

/**
 * The entries of a SerializableMap, in the order of their list.
 */
public final class MapEntrySet extends ImmutableSetBase {
    public final SerializableMap map;
    public final FormatList entries;

    public MapEntrySet(SerializableMap map, FormatList entries) {
        this.map = map;
        this.entries = entries;
    }

    @Override
    public UnmodifiableIterator iterator() {
        return new UnmodifiableIterator() {
            int index;

            @Override
            public boolean hasNext() {
                return index < entries.size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return entries.get(index++);
            }
        };
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry e = (Map.Entry) o;
        Object value = map.get(e.getKey());
        // A null lookup counts as absent, so an entry whose value is null is never reported as
        // contained.
        return value != null && value.equals(e.getValue());
    }

    @Override
    public boolean isPartialView() {
        // Reports true: the set is a view over the entry list and the map.
        return true;
    }

    @Override
    public FormatList asList() {
        return entries;
    }
}
