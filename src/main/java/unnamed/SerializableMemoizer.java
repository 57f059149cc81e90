/*
 * Calls its delegate once, on the first get, and hands back the same result afterwards, using
 * double-checked locking on this object.
 */
package unnamed;

import java.io.Serializable;

/**
 * Memoizing supplier that can be serialised with its delegate.
 */
public final class SerializableMemoizer implements ValueSupplier, Serializable {
    public final ValueSupplier delegate;
    /**
     * Transient, so a deserialised copy starts uninitialised and calls the delegate again;
     * volatile, so a reader that sees true also sees value, which is written just before it.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public SerializableMemoizer(ValueSupplier delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Object t = delegate.get();
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return "Suppliers.memoize(" + (initialized ? "<supplier that returned " + value + ">" : delegate) + ")";
    }
}
