package unnamed;

import java.util.Map;

/**
 * A map whose entries sit at indexes 0..size-1; offset 0 reads a key, 1 a value. The collection
 * views of MapCollectionView work through it.
 */
public interface IndexedMap {
    int colGetSize();

    /**
     * offset 0 returns the key at index, offset 1 its value.
     */
    Object colGetEntry(int index, int offset);

    int colIndexOfKey(Object key);

    int colIndexOfValue(Object value);

    Map colGetMap();

    Object colSetValue(int index, Object value);

    void colRemoveAt(int index);

    void colClear();
}
