package unnamed;

/**
 * Marks an object that handles results for several callers; the methods it answers come from its
 * other interfaces.
 */
public interface ResultHandler {
}
