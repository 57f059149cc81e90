package unnamed;

/**
 * A registry of named entries.
 */
public abstract class AbstractRegistry {
}
