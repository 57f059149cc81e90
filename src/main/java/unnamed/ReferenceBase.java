package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A map entry whose key is held weakly and enqueued on queue once collected. It keeps the key's
 * hash; QueuedRef adds the link to the next entry.
 */
public abstract class ReferenceBase extends WeakReference<Object> implements MapEntry {
    public final int hash;

    public ReferenceBase(ReferenceQueue queue, Object referent, int hash) {
        super(referent, queue);
        // The hash is stored now because the key may be collected later and could no longer be
        // hashed.
        this.hash = hash;
    }

    @Override
    public Object getKey() {
        return get();
    }

    @Override
    public Object getValue() {
        // Only keys are held here; subclasses supply the value and the next link.
        return null;
    }

    @Override
    public int getHash() {
        return hash;
    }

    @Override
    public MapEntry getNext() {
        return null;
    }
}
