package unnamed;

/**
 * A result handed back from a source.
 */
public interface BaseResult {
}
