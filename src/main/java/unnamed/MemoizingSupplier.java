/*
 * Wraps a supplier so that its first result is computed once and returned by every later get, with
 * thread-safe lazy initialization.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class MemoizingSupplier implements Supplier, Serializable {
    private static final long serialVersionUID = 0;
    final Supplier delegate;
    @CheckForNull
    transient Object value;
    /**
     * Both cached fields are transient, so a deserialized copy starts uninitialized and calls the
     * delegate again.
     */
    transient volatile boolean initialized;

    public MemoizingSupplier(Supplier delegate) {
        this.delegate = Objects.requireNonNull(delegate);
    }

    @Override
    public Object get() {
        if (!this.initialized) {
            synchronized (this) {
                // The second check under the lock stops two threads that both saw false from
                // calling the delegate twice; value is written before the volatile flag, so a
                // reader that sees true also sees it.
                if (!this.initialized) {
                    Object t = this.delegate.get();
                    this.value = t;
                    this.initialized = true;
                    return t;
                }
            }
        }
        return this.value;
    }

    public String toString() {
        Object obj;
        StringBuilder append = new StringBuilder().append("Suppliers.memoize(");
        if (this.initialized) {
            obj = "<supplier that returned " + this.value + ">";
        } else {
            obj = this.delegate;
        }
        return append.append(obj).append(")").toString();
    }

}
