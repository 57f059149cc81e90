/*
 * Keeps a map in two parallel arrays so a lookup costs a binary search over the key hashes. put
 * and remove keep mHashes sorted by shifting both arrays together. indexOf's complemented
 * insertion point tells put where a new entry goes. The col* methods give IndexedMap the same
 * index-based access, so any index seen there moves whenever put or removeAt runs.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

/**
 * A map kept in two arrays: the key hashes in ascending order and, at 2*i and 2*i+1, the key
 * and value of entry i. Lookups binary-search the hashes, so it stays small in memory.
 */
public class SimpleMapBase implements IndexedMap {
    private static final int[] EMPTY_INTS = new int[0];
    private static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Only the first mSize slots are in use, and they stay in ascending order; the array's length
     * is the capacity.
     */
    public int[] mHashes = EMPTY_INTS;
    /**
     * Kept at exactly twice mHashes.length, so the two arrays always grow together in
     * ensureCapacity.
     */
    public Object[] mArray = EMPTY_OBJECTS;
    public int mSize;

    /**
     * Returns the entry index, or the bitwise complement of the place the key would be inserted,
     * so any negative result means the key is absent.
     */
    private int indexOf(Object key, int hash) {
        int n = mSize;
        if (n == 0) {
            // ~0 is -1, which means insert at position 0.
            return ~0;
        }
        // Among equal hashes the search may land anywhere in the run, so the loops below scan
        // forward and then backward from it; a negative result is already ~insertionPoint.
        int index = Arrays.binarySearch(mHashes, 0, n, hash);
        if (index < 0) {
            return index;
        }
        if (equal(key, mArray[index << 1])) {
            return index;
        }
        int end;
        for (end = index + 1; end < n && mHashes[end] == hash; end++) {
            if (equal(key, mArray[end << 1])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && mHashes[i] == hash; i--) {
            if (equal(key, mArray[i << 1])) {
                return i;
            }
        }
        // Not found: the insertion point is after the run of equal hashes.
        return ~end;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public int indexOfKey(Object key) {
        // null keys get hash 0 and sort among the other keys that hash to 0.
        return indexOf(key, key == null ? 0 : key.hashCode());
    }

    /**
     * Values are unsorted, so this is a linear scan; it returns -1 when the value is absent.
     */
    public int indexOfValue(Object value) {
        for (int i = 0; i < mSize; i++) {
            if (equal(value, mArray[(i << 1) + 1])) {
                return i;
            }
        }
        return -1;
    }

    public Object keyAt(int index) {
        return mArray[index << 1];
    }

    public Object valueAt(int index) {
        return mArray[(index << 1) + 1];
    }

    public Object setValueAt(int index, Object value) {
        int slot = (index << 1) + 1;
        Object old = mArray[slot];
        mArray[slot] = value;
        return old;
    }

    /**
     * Only grows, never shrinks; existing entries are copied over and the new slots start empty.
     */
    public void ensureCapacity(int minimumCapacity) {
        if (mHashes.length < minimumCapacity) {
            mHashes = Arrays.copyOf(mHashes, minimumCapacity);
            mArray = Arrays.copyOf(mArray, minimumCapacity << 1);
        }
    }

    public void copyFrom(SimpleMapBase other) {
        if (other == null) {
            return;
        }
        // The copies are trimmed to other's size, so the first put afterwards has to grow the
        // arrays.
        mHashes = Arrays.copyOf(other.mHashes, other.mSize);
        mArray = Arrays.copyOf(other.mArray, other.mSize << 1);
        mSize = other.mSize;
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? mArray[(index << 1) + 1] : null;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public Object put(Object key, Object value) {
        int hash = key == null ? 0 : key.hashCode();
        int index = indexOf(key, hash);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        index = ~index;
        // When full, grow to 4 from small sizes, otherwise by half: 6 entries grow to 9, and 9
        // grow to 13.
        if (mSize >= mHashes.length) {
            ensureCapacity(mSize < 4 ? 4 : mSize + (mSize >> 1));
        }
        // Shift the tail one place right in both arrays to open slot index; when index equals
        // mSize nothing moves.
        System.arraycopy(mHashes, index, mHashes, index + 1, mSize - index);
        System.arraycopy(mArray, index << 1, mArray, (index + 1) << 1, (mSize - index) << 1);
        mHashes[index] = hash;
        mArray[index << 1] = key;
        mArray[(index << 1) + 1] = value;
        mSize++;
        return null;
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public Object removeAt(int index) {
        Object old = mArray[(index << 1) + 1];
        // Counts the entries after index; removing index 1 of 4 moves 2 entries left.
        int moved = mSize - index - 1;
        System.arraycopy(mHashes, index + 1, mHashes, index, moved);
        System.arraycopy(mArray, (index + 1) << 1, mArray, index << 1, moved << 1);
        mSize--;
        // Clear the last pair, which is now unused, so it holds no stale references.
        mArray[mSize << 1] = null;
        mArray[(mSize << 1) + 1] = null;
        return old;
    }

    public int size() {
        return mSize;
    }

    public boolean isEmpty() {
        return mSize <= 0;
    }

    public void clear() {
        // Drops the storage to the shared empty arrays; the next put reallocates with capacity 4.
        mHashes = EMPTY_INTS;
        mArray = EMPTY_OBJECTS;
        mSize = 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Map)) {
            return false;
        }
        Map map = (Map) object;
        if (size() != map.size()) {
            return false;
        }
        for (int i = 0; i < mSize; i++) {
            Object key = keyAt(i);
            Object value = valueAt(i);
            Object theirs = map.get(key);
            // A null value matches only if the other map holds the key mapped to null, so
            // containsKey tells that case apart from an absent key.
            if (value == null ? (theirs != null || !map.containsKey(key)) : !value.equals(theirs)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < mSize; i++) {
            Object value = valueAt(i);
            // Sums key hash XOR value hash for each entry, which matches the Map.hashCode contract
            // because mHashes holds each key's hashCode (0 for null).
            result += mHashes[i] ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder(mSize * 28).append('{');
        for (int i = 0; i < mSize; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object key = keyAt(i);
            // A map stored inside itself prints as a marker instead of recursing.
            builder.append(key == this ? "(this Map)" : key).append('=');
            Object value = valueAt(i);
            builder.append(value == this ? "(this Map)" : value);
        }
        return builder.append('}').toString();
    }

    @Override
    public int colGetSize() {
        return mSize;
    }

    @Override
    public Object colGetEntry(int index, int offset) {
        // offset 0 reads the key of entry index, and offset 1 reads its value.
        return mArray[(index << 1) + offset];
    }

    @Override
    public int colIndexOfKey(Object key) {
        return indexOfKey(key);
    }

    @Override
    public int colIndexOfValue(Object value) {
        return indexOfValue(value);
    }

    @Override
    public Map colGetMap() {
        return (Map) this;
    }

    @Override
    public Object colSetValue(int index, Object value) {
        return setValueAt(index, value);
    }

    @Override
    public void colRemoveAt(int index) {
        removeAt(index);
    }

    @Override
    public void colClear() {
        clear();
    }
}
