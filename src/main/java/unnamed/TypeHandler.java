package unnamed;

/**
 * Handles values of the class it is registered for in a PlayerActionHandler registry.
 */
public interface TypeHandler {
    /**
     * Called with a value of the class this handler is registered for; returns a boolean outcome.
     */
    boolean handle(Object value);
}
