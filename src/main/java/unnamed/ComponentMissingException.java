package unnamed;

/**
 * Thrown when a loading component needed for a request is not registered.
 */
public class ComponentMissingException extends RuntimeException {
    /**
     * Unchecked, so it passes through callers that have no throws clause.
     */
    public ComponentMissingException(String message) {
        super(message);
    }
}
