/*
 * Presents a PairArrayMap's flat keysAndValues array as an immutable list of entries whose length
 * is the map's size. The entry at index i takes its key from slot 2*i+offset and its value from
 * 2*i+(offset^1). With offset 0, entry 1 reads slots 2 and 3. With offset 1, the key is slot 3 and
 * the value is slot 2.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;

public final class EntryListView extends ImmutableEntryListBase {

    final PairArrayMap owner;

    public EntryListView(PairArrayMap entry) {
        super();
        owner = entry;
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public int size() {
        return this.owner.size;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public Map.Entry<Object, Object> get(int index) {
        // An out-of-range index throws before any slot is read; a null key or value throws
        // NullPointerException.
        Preconditions.checkElementIndex(index, this.owner.size);
        Objects.requireNonNull(this.owner.keysAndValues[2 * index + this.owner.offset]);
        Object value = this.owner.keysAndValues[2 * index + (this.owner.offset ^ 1)];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(this.owner.keysAndValues[2 * index + this.owner.offset], value);
    }
}
