/*
 * An unmodifiable Map.Entry holding the key and value references taken when it is built; setValue
 * always throws.
 */
package unnamed;

import java.util.Map;

/**
 * A fixed key and value, as a map entry that cannot be changed.
 */
public class EntryHolder implements Map.Entry {
    public final Object key;
    public final Object value;

    public EntryHolder(Map.Entry entry) {
        this(entry.getKey(), entry.getValue());
    }

    public EntryHolder(Object key, Object value) {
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
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares with any Map.Entry by key and value, with null equal only to null, so it can
        // equal entries of other maps.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) obj;
        return (key == null ? other.getKey() == null : key.equals(other.getKey()))
                && (value == null ? other.getValue() == null : value.equals(other.getValue()));
    }

    @Override
    public int hashCode() {
        // XOR of the key and value hashes, zero for null, following the Map.Entry hash rule so
        // that equal entries hash alike.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
