package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to a value, remembering the key it is kept under so it can be removed once the
 * value is collected.
 */
public class Reference extends WeakReference<Object> {
    public final Object key;

    public Reference(Object key, Object value, ReferenceQueue<Object> queue) {
        super(value, queue);
        // Held strongly, so the entry can still be found after the value is gone.
        this.key = key;
    }
}
