package unnamed;

/**
 * Renders a value as text.
 */
public interface TypeDescriptor {

    /**
     * Returns the text form of value.
     */
    String describe(Object value);
}
