package unnamed;

/**
 * Tests one value.
 */
public interface Predicate {
    /**
     * Returns whether input passes this predicate's test.
     */
    boolean apply(Object input);
}
