/*
 * Entry whose value is read through a volatile WeakValueRef, which starts as a
 * WeakValueReferenceImpl built with two nulls and this entry.
 */
package unnamed;

/**
 * Strong key, weak value.
 */
public class StrongKeyWeakValueEntry extends StrongKeyEntry {
    public volatile WeakValueRef value = new WeakValueReferenceImpl(null, null, this);

    public StrongKeyWeakValueEntry(Object key, int hash) {
        super(key, hash);
    }

    @Override
    public Object getValue() {
        return value.get();
    }
}
