package unnamed;

/**
 * A cached value that knows its weight.
 */
public interface SizedItem {
    /**
     * The weight this value counts against its cache's limit.
     */
    int getSize();
}
