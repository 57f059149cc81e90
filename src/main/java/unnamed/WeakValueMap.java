package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values kept by weak reference: once a value is collected, its reference shows up in queue and
 * processReference drops its entry.
 */
public class WeakValueMap {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final Map<Object, Reference> entries = new ConcurrentHashMap<>();

    public void put(Object key, Object value) {
        // Replaces any older reference stored for the key.
        entries.put(key, new Reference(key, value, queue));
    }

    public Object get(Object key) {
        Reference reference = entries.get(key);
        // Null both for an absent key and for a collected value.
        return reference == null ? null : reference.get();
    }

    public void processReference(Reference reference) {
        // Removes only while the key still maps to this reference, so a newer put is kept.
        entries.remove(reference.key, reference);
    }
}
