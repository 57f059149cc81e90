/*
 * Holds one fixed key/value pair of a LinkedEntryMap, linked to its neighbours; since the pair
 * cannot change, setValue throws.
 */
package unnamed;

import java.util.Map;

/**
 * A node of LinkedEntryMap: key, value and links to its neighbours.
 */
public class MapNode implements Map.Entry {
    public final Object key;
    public final Object value;
    public MapNode next;
    public MapNode previous;

    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapNode)) {
            return false;
        }
        MapNode entry = (MapNode) obj;
        // Compares key and value with equals; a null key or value here throws
        // NullPointerException.
        return key.equals(entry.key) && value.equals(entry.value);
    }

    @Override
    public int hashCode() {
        // XOR of the key hash and the value hash, the formula Map.Entry specifies.
        return key.hashCode() ^ value.hashCode();
    }
}
