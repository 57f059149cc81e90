/*
 * Describes a hashed entry: its key, its value, its stored hash and the entry linked after it.
 */
package unnamed;

public interface MapEntry {
    Object getKey();
    Object getValue();
    int getHash();
    MapEntry getNext();
}
