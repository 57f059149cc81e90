/*
 * Entry whose value is kept in a volatile field, so a write to it is visible to other threads
 * calling getValue.
 */
package unnamed;

/**
 * Strong key, strong value.
 */
public class StrongKeyStrongValueEntry extends StrongKeyEntry {
    public volatile Object value;

    public StrongKeyStrongValueEntry(Object key, int hash) {
        super(key, hash);
    }

    @Override
    public Object getValue() {
        return value;
    }
}
