package unnamed;

/**
 * A pool of reusable objects: acquire returns a pooled object or null, release hands one back
 * and tells whether the pool kept it.
 */
public interface Splitter {

    Object acquire();

    boolean release(Object instance);
}
