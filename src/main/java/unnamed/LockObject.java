package unnamed;

/**
 * A listener kept under a lock.
 */
public interface LockObject {
}
