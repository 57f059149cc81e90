/*
 * Implements Map over the inherited mArray, where entry i keeps its key in slot 2i and its value
 * in slot 2i+1. Lookups, insertion and removal come from SimpleMapBase. The key, value and entry
 * views are each built on first request, cached in a field and handed back on every later call;
 * each is given this map.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap extends SimpleMapBase implements Map {
    public EntrySet entrySetCache;
    public ValueCollection valuesCache;
    public KeySet keySetCache;

    public ArrayMap(ArrayMap array) {
        copyFrom(array);
    }

    /**
     * Column 0 reads keys and column 1 values: with mSize 3 and column 1 it reads slots 1, 3 and
     * 5. A too-short result is swapped for a new array of the same component type and length
     * mSize. A longer one gets null just past the last entry.
     */
    public Object[] getColumn(int column, Object[] result) {
        int N = this.mSize;
        if (result.length < N) {
            result = (Object[]) Array.newInstance(result.getClass().getComponentType(), N);
        }
        for (int i = 0; i < N; i++) {
            result[i] = this.mArray[(i << 1) + column];
        }
        if (result.length > N) {
            result[N] = null;
        }
        return result;
    }

    public final boolean retainAll(Collection collection) {
        boolean result = false;
        // Walks from the end so removeAt never shifts an entry that is still to be checked.
        for (int i = this.mSize - 1; i >= 0; i--) {
            if (!collection.contains(keyAt(i))) {
                removeAt(i);
                result = true;
            }
        }
        return result;
    }

    @Override
    public final Collection values() {
        ValueCollection values = this.valuesCache;
        if (values == null) {
            ValueCollection values2 = new ValueCollection(this);
            this.valuesCache = values2;
            return values2;
        }
        return values;
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        // Reserves room for every incoming entry at once, so keys already present make this an
        // overestimate.
        int desiredCapacity = this.mSize + map.size();
        ensureCapacity(desiredCapacity);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Set entrySet() {
        EntrySet entries = this.entrySetCache;
        if (entries == null) {
            EntrySet entries2 = new EntrySet(this, 2);
            this.entrySetCache = entries2;
            return entries2;
        }
        return entries;
    }

    @Override
    public final Set keySet() {
        KeySet ks = this.keySetCache;
        if (ks == null) {
            KeySet ks2 = new KeySet(this);
            this.keySetCache = ks2;
            return ks2;
        }
        return ks;
    }

    public ArrayMap() {
    }
}
