package unnamed;

/**
 * Asks the delegate once, on the first get, and keeps the value; the delegate is dropped then.
 */
public final class PlainMemoizer implements ValueSupplier {
    public volatile ValueSupplier delegate;
    public volatile boolean initialized;
    public Object value;

    @Override
    public Object get() {
        // Double-checked locking: value is written before the volatile initialized, so a reader
        // that sees true also sees value.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // If the delegate throws, initialized stays false and the next get asks again.
                    Object t = delegate.get();
                    value = t;
                    initialized = true;
                    // Dropping the delegate lets it be collected. toString then shows the kept
                    // value instead.
                    delegate = null;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        ValueSupplier d = delegate;
        return "Suppliers.memoize(" + (d == null ? "<supplier that returned " + value + ">" : d) + ")";
    }
}
