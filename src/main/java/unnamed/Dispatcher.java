package unnamed;

/**
 * Declares no methods, so it adds no contract beyond the type itself.
 */
public interface Dispatcher {
}
