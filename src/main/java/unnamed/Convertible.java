package unnamed;

/**
 * Marks function objects that convert one value to another.
 */
public interface Convertible {
}
