package unnamed;

/**
 * A source of elements to iterate.
 */
public interface ElementSource extends Iterable {
}
